/*
 * Subclasses load what they need in initialize and free it in Release, which GameManager calls
 * when the screen leaves its slot. GameManager never reads the boolean that initialize returns.
 */
package jalrotro.playplus.hd;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * A screen of the game. GameManager initializes it, runs it every GameConfig.Sleep_time ms, paints
 * it and hands it the touches and keys, and releases it when another takes its place.
 */
public abstract class Module {
	public abstract boolean initialize();

	public abstract void Release();

	public abstract void paint(Canvas canvas);

	/** One step of the screen; most stand still. */
	public void run() {
	}

	public abstract void onTouchEvent(MotionEvent event);

	/** A key; true when the screen used it. */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Returning false lets GameActivity pass the key on to the Activity's own handling.
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return false;
	}
}
