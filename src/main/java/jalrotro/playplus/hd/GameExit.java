/*
 * Shows the exit question on a dark blue ground, with Yes and No placed 100 scaled pixels left and
 * right of centre and 60 below the middle. Only a touch-down is acted on. Yes pauses the music and
 * finishes the Activity; No replaces this screen with a new menu, and that change releases the
 * three pictures.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** Asks whether to leave: Yes ends the app and its music, No goes back to the menu. */
public class GameExit extends Module {
	Bitmap askBitmap, yesBitmap, noBitmap;
	GameButton yesButton, noButton;

	/** from: where Exit was asked, 0 the menu, the one caller. */
	public GameExit(int from) {
	}

	@Override
	public boolean initialize() {
		askBitmap = GameImage.getImage("exit/ask");
		yesBitmap = GameImage.getImage("exit/yes");
		noBitmap = GameImage.getImage("exit/no");
		// For example, on a 480-pixel-high screen f_zoomy is 1, so y is 240 + 60 = 300; the test
		// taps (300, 300) for Yes and (500, 300) for No.
		float y = GameConfig.GameScreen_Height / 2 + 60 * GameConfig.f_zoomy;
		yesButton = new GameButton((byte) 0, GameConfig.GameScreen_Width / 2 - 100 * GameConfig.f_zoomy, y,
				yesBitmap.getWidth(), yesBitmap.getHeight(), yesBitmap, 4);
		noButton = new GameButton((byte) 1, GameConfig.GameScreen_Width / 2 + 100 * GameConfig.f_zoomy, y,
				noBitmap.getWidth(), noBitmap.getHeight(), noBitmap, 4);
		return true;
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(0xFF202840);
		Library.DrawBitmap(canvas, askBitmap, GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2, 6, null);
		yesButton.paint(canvas);
		noButton.paint(canvas);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return;
		if (yesButton.getTouch((int) event.getX(), (int) event.getY())) {
			GameMedia.muteMusic(true);
			GameActivity.instance.finish();
		} else if (noButton.getTouch((int) event.getX(), (int) event.getY())) {
			GameManager.ChangeModule(new GameBegin());
		}
	}

	@Override
	public void Release() {
		GameImage.delImage(askBitmap);
		GameImage.delImage(yesBitmap);
		GameImage.delImage(noBitmap);
	}
}
