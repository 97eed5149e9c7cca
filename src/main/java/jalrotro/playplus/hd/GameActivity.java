/*
 * Sets the game up from the screen and runs it. onCreate stores the Activity for later asset and
 * save access, sizes GameConfig from the display, picks the text language, loads the save and
 * shows a GameView with the menu as the running module. The view's run posts itself again every
 * Sleep_time ms, so the loop runs on the main thread only between onResume and onPause. Touches
 * and keys go to GameManager.current(), which is the overlay whenever one is up.
 */
package jalrotro.playplus.hd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/** The launcher: sets up the game from the screen, shows the game View and runs the loop. */
public class GameActivity extends Activity {
	/** The Context that assets, music and the save are read through. */
	static GameActivity instance;
	GameView view;

	/** Paints the module then the overlay; every Sleep_time ms runs the one in front and redraws. */
	static class GameView extends View implements Runnable {
		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			GameManager.module.paint(canvas);
			if (GameManager.overlay != null)
				GameManager.overlay.paint(canvas);
		}

		public void run() {
			// Run first, then invalidate so that onDraw paints the new state; postDelayed re-arms
			// the loop, and only removeCallbacks in onPause stops it.
			GameManager.current().run();
			invalidate();
			postDelayed(this, GameConfig.Sleep_time);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			GameManager.current().onTouchEvent(event);
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before loadGame, because the save is reached through instance.
		instance = this;
		DisplayMetrics screen = getResources().getDisplayMetrics();
		GameConfig.GameScreen_Width = screen.widthPixels;
		GameConfig.GameScreen_Height = screen.heightPixels;
		// For example, a screen 1080 pixels high gives 2.25, which GameImage and every layout
		// multiply by.
		GameConfig.f_zoomy = screen.heightPixels / 480f;
		GameResource.language = getResources().getConfiguration().getLocales().get(0).getLanguage()
				.equals("zh") ? "ch" : "en";
		GameData.loadGame();
		view = new GameView(this);
		setContentView(view);
		GameManager.ResetToRunModule(new GameBegin());
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameMedia.resumeMusic();
		// onResume also follows onCreate, so this is where the very first loop step gets posted.
		view.post(view);
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameMedia.muteMusic(true);
		view.removeCallbacks(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A key the screen does not use returns false and goes on to the Activity's own handling.
		return GameManager.current().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return GameManager.current().onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}
}
