/*
 * Loads every teach/teach<n> frame and paints the current one centred. Each touch-down turns a
 * page; the touch after the last page resets to a fresh story GameModule at GameData.i_level,
 * which also clears this overlay.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** The tutorial, laid over the intro: touches turn its pages, then the first level starts, fresh. */
public class GameTeach extends Module {
	Bitmap[] pageBitmap;
	int i_page;

	@Override
	public boolean initialize() {
		pageBitmap = GameImage.getNolimitAutoSizeImage("teach/teach");
		return true;
	}

	@Override
	public void paint(Canvas canvas) {
		Library.DrawBitmap(canvas, pageBitmap[i_page], GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2, 4, null);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// && skips the increment for any action other than a touch-down; with two frames, the
		// second touch makes i_page 2 and ends the tutorial.
		if (event.getAction() == MotionEvent.ACTION_DOWN && ++i_page == pageBitmap.length)
			GameManager.ResetToRunModule(new GameModule(false, true));
	}

	@Override
	public void Release() {
		GameImage.delImageArray(pageBitmap);
	}
}
