/*
 * Shows "Game Over" and the kill count in white on black, centred, with text scaled by f_zoomy. A
 * touch-down resets to a new menu and clears any overlay along with it.
 */
package jalrotro.playplus.hd;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

/** The end of a game with its kill count; a touch goes back to the menu. */
public class GameOver extends Module {
	int i_kills;
	Paint paint;

	/** The two flags are those the ending story passes, both false; nothing here reads them. */
	public GameOver(int kills, boolean b_flag1, boolean b_flag2) {
		// The count is copied at construction, so later changes to GameData.i_killnum do not show
		// here.
		i_kills = kills;
	}

	@Override
	public boolean initialize() {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(32 * GameConfig.f_zoomy);
		paint.setTextAlign(Paint.Align.CENTER);
		return true;
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// Baselines sit 20 scaled pixels above and 30 below the middle; CENTER alignment makes x
		// the middle of each text.
		canvas.drawText("Game Over", GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2 - 20 * GameConfig.f_zoomy, paint);
		canvas.drawText("Kills " + i_kills, GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2 + 30 * GameConfig.f_zoomy, paint);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			GameManager.ResetToRunModule(new GameBegin());
	}

	@Override
	public void Release() {
	}
}
