/*
 * Gives levels 0 to i_maxlevel one button each, all sharing one picture, and writes the 1-based
 * number on each. A hit sets GameData.i_level before the reset, so the new GameModule saves and
 * opens the dialogue for that level.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * Laid over the menu: a button for each level reached, ten to a row. A touch on one starts that
 * level, fresh; a touch beside them closes the overlay.
 */
public class SelectLevel extends Module {
	Bitmap levelBitmap;
	GameButton gb[];
	Paint paint;

	@Override
	public boolean initialize() {
		levelBitmap = GameImage.getImage("selectlevel/level");
		float step = levelBitmap.getWidth() + 10 * GameConfig.f_zoomy;
		gb = new GameButton[GameData.i_maxlevel + 1];
		// Buttons are spaced one picture width plus 10 scaled pixels apart. For example, with a
		// step of 80 on an 800-wide screen, level 0 is centred at 400 − 4.5 × 80 = 40, level 9 at
		// 760, and level 10 starts a new row one step lower (10 / 10 = 1).
		for (int i = 0; i < gb.length; i++)
			gb[i] = new GameButton((byte) i, GameConfig.GameScreen_Width / 2 + (i % 10 - 4.5f) * step,
					100 * GameConfig.f_zoomy + i / 10 * step, levelBitmap.getWidth(), levelBitmap.getHeight(),
					levelBitmap, 4);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(24 * GameConfig.f_zoomy);
		paint.setTextAlign(Paint.Align.CENTER);
		return true;
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(0xA0000000);
		for (int i = 0; i < gb.length; i++) {
			gb[i].paint(canvas);
			canvas.drawText(String.valueOf(i + 1), gb[i].i_x, gb[i].i_y + 8 * GameConfig.f_zoomy, paint);
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return;
		for (int i = 0; i < gb.length; i++) {
			if (gb[i].getTouch((int) event.getX(), (int) event.getY())) {
				GameData.i_level = i;
				GameManager.ResetToRunModule(new GameModule(false, true));
				return;
			}
		}
		GameManager.forbidModule(null);
	}

	@Override
	public void Release() {
		GameImage.delImage(levelBitmap);
	}
}
