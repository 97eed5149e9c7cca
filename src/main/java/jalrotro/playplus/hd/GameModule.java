/*
 * Paints the status as lines of text down the left edge on a green ground, and ignores touches. A
 * module made fresh records the game and lays the level's DialogModule over itself during
 * initialize, so the dialogue is up before the first frame.
 */
package jalrotro.playplus.hd;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * The game screen: the level (or Survival) with HP, gold, kills and weapons. A fresh level opens
 * its dialogue; a fresh story level is saved first. The battle itself is not part of this build.
 */
public class GameModule extends Module {
	/** Whether a level dialogue is showing; DialogModule sets it. */
	static boolean b_talk;
	boolean b_survival, b_fresh;
	Paint paint;

	public GameModule(boolean survival, boolean fresh) {
		b_survival = survival;
		b_fresh = fresh;
	}

	@Override
	public boolean initialize() {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(24 * GameConfig.f_zoomy);
		if (b_fresh) {
			// The save comes before the dialogue, so a later Continue resumes at this level and
			// i_maxlevel includes it.
			if (!b_survival)
				GameData.saveGame();
			// Survival always asks for row 60; a story level asks for its 1-based number, so
			// i_level 4 gives 5, as the test checks through languageindex.
			GameManager.forbidModule(new DialogModule(b_survival ? 60 : GameData.i_level + 1));
		}
		return true;
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(0xFF2E5A1C);
		String weapons = "Weapons";
		// For example, holding weapons 0 and 2 gives "Weapons 1 3".
		for (int i = 0; i < GameData.b_weapon.length; i++)
			if (GameData.b_weapon[i])
				weapons += " " + (i + 1);
		String[] status = { b_survival ? "Survival" : "Level " + (GameData.i_level + 1),
				"HP " + GameData.i_actorhp, "Gold " + GameData.i_gold, "Kills " + GameData.i_killnum, weapons };
		// Baselines start 40 scaled pixels down and step by 30, so the fifth line (i = 4) sits at
		// 160 × f_zoomy.
		for (int i = 0; i < status.length; i++)
			canvas.drawText(status[i], 20 * GameConfig.f_zoomy, (40 + 30 * i) * GameConfig.f_zoomy, paint);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	@Override
	public void Release() {
	}
}
