/*
 * Paints the page picture gamehelp/help<page> centred over the menu. Any touch-down releases this
 * overlay through forbidModule(null), which hands touches back to the menu beneath.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** Laid over the menu: the help page (8) or the about page (9); a touch closes it. */
public class GameHelp extends Module {
	int i_page;
	Bitmap pageBitmap;

	public GameHelp(int page) {
		i_page = page;
	}

	@Override
	public boolean initialize() {
		pageBitmap = GameImage.getImage("gamehelp/help" + i_page);
		return true;
	}

	@Override
	public void paint(Canvas canvas) {
		Library.DrawBitmap(canvas, pageBitmap, GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2, 4, null);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			GameManager.forbidModule(null);
	}

	@Override
	public void Release() {
		GameImage.delImage(pageBitmap);
	}
}
