/*
 * Keeps the game in play in static fields that the screens read and change, and mirrors them in a
 * private SharedPreferences file called "save". initGame resets a new game, loadGame reads the
 * save back at launch, and saveGame writes every field and marks that a save exists. Each of these
 * needs GameActivity.instance to be set first.
 */
package jalrotro.playplus.hd;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

/** The game in play, and its save in the app's SharedPreferences. */
public class GameData {
	/** The highest level reached and the current one, both 0-based. */
	static int i_maxlevel, i_level;
	/** Whether a save exists for Continue. */
	static boolean b_continue;
	static int i_gold, i_actorhp, i_killnum;
	/** The weapons held, by weapon type. */
	static boolean[] b_weapon = new boolean[5];

	private static SharedPreferences save() {
		return GameActivity.instance.getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	/** New-game values; i_maxlevel stays. */
	public static void initGame() {
		i_level = 0;
		i_gold = 0;
		i_actorhp = 100;
		i_killnum = 0;
		Arrays.fill(b_weapon, false);
		b_weapon[0] = true;
	}

	/** Reads the save over the game in play; what was never saved keeps its value. */
	public static void loadGame() {
		SharedPreferences save = save();
		i_maxlevel = save.getInt("i_maxlevel", 0);
		b_continue = save.getBoolean("b_continue", false);
		// On a first launch with no save and no initGame, i_actorhp therefore stays at Java's
		// default of 0.
		i_level = save.getInt("i_level", i_level);
		i_gold = save.getInt("i_gold", i_gold);
		i_actorhp = save.getInt("i_actorhp", i_actorhp);
		i_killnum = save.getInt("i_killnum", i_killnum);
		for (int i = 0; i < b_weapon.length; i++)
			b_weapon[i] = save.getBoolean("b_weapon" + i, b_weapon[i]);
	}

	/** Saves the game in play, so that Continue resumes it; the level counts as reached. */
	public static void saveGame() {
		b_continue = true;
		// For example, i_maxlevel 2 and i_level 4 give 4; replaying level 1 afterwards leaves it
		// at 4.
		i_maxlevel = Math.max(i_maxlevel, i_level);
		SharedPreferences.Editor editor = save().edit().putInt("i_maxlevel", i_maxlevel)
				.putBoolean("b_continue", true).putInt("i_level", i_level).putInt("i_gold", i_gold)
				.putInt("i_actorhp", i_actorhp).putInt("i_killnum", i_killnum);
		for (int i = 0; i < b_weapon.length; i++)
			editor.putBoolean("b_weapon" + i, b_weapon[i]);
		// commit writes before it returns, so a launch straight after this, as the tests do, reads
		// the new values.
		editor.commit();
	}

	public static void initSurvivalWeapon() {
		// Marks every weapon type as held; gold, HP and level are left as they are.
		Arrays.fill(b_weapon, true);
	}
}
