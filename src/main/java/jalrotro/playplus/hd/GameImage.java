/*
 * Loads pictures from the assets through GameActivity.instance and scales them by f_zoomy, so that
 * layouts drawn for 480 pixels of height fit the screen. A missing file gives null instead of an
 * exception. Frame sequences are found by counting names up from 0 until one is missing. delImage
 * and delImageArray recycle what the modules loaded, from their Release.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** PNG pictures from assets/, by name without the ".png". */
public class GameImage {
	/** The picture as stored, or null where there is none. */
	public static Bitmap getFromAssets(String name) {
		try (InputStream in = GameActivity.instance.getAssets().open(name + ".png")) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/** The picture scaled by GameConfig.f_zoomy, or null where there is none. */
	public static Bitmap getImage(String name) {
		Bitmap bitmap = getFromAssets(name);
		if (bitmap == null)
			return null;
		// For example, a 100x40 picture at f_zoomy 2.25 becomes 225x90; the casts cut off any
		// fraction.
		return zoomImage(bitmap, (int) (bitmap.getWidth() * GameConfig.f_zoomy),
				(int) (bitmap.getHeight() * GameConfig.f_zoomy));
	}

	/** All frames name0, name1, ... that exist, each scaled as getImage. */
	public static Bitmap[] getNolimitAutoSizeImage(String name) {
		ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
		Bitmap frame;
		// frames.size() is the next index, so the loop stops at the first gap: with name0, name1
		// and name3 present it returns two frames, and with no name0 it returns an empty array.
		while ((frame = getImage(name + frames.size())) != null)
			frames.add(frame);
		return frames.toArray(new Bitmap[0]);
	}

	public static Bitmap zoomImage(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap getTransBitmap(Bitmap bitmap, Matrix matrix) {
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static void delImage(Bitmap bitmap) {
		if (bitmap != null)
			bitmap.recycle();
	}

	public static void delImageArray(Bitmap[] bitmaps) {
		if (bitmaps != null)
			for (Bitmap bitmap : bitmaps)
				delImage(bitmap);
	}
}
