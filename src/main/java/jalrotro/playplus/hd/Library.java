/*
 * Draws a bitmap so that (x, y) falls on one of nine anchor points, by subtracting that anchor's
 * share of the bitmap's width and height.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Library {
	/**
	 * Share of the width and height that lies left of and above (x, y) for each anchor, as in
	 * GameButton: 0 top-left, 1 bottom-left, 2 top-right, 3 bottom-right, 4 centre, 5 top-centre,
	 * 6 bottom-centre, 7 left-middle, 8 right-middle.
	 */
	private static final float[] ANCHOR_X = { 0, 0, 1, 1, 0.5f, 0.5f, 0.5f, 0, 1 };
	private static final float[] ANCHOR_Y = { 0, 1, 0, 1, 0.5f, 0, 1, 0.5f, 0.5f };

	public static void DrawBitmap(Canvas canvas, Bitmap bitmap, float x, float y, int anchor, Paint paint) {
		// For example, anchor 6 with a 200x100 picture at (400, 240) draws from (300, 140), so the
		// bottom edge lies on y.
		canvas.drawBitmap(bitmap, x - ANCHOR_X[anchor] * bitmap.getWidth(),
				y - ANCHOR_Y[anchor] * bitmap.getHeight(), paint);
	}
}
