/*
 * Static screen size and loop timing that every module reads; the 800x480 values last only until
 * GameActivity.onCreate overwrites them.
 */
package jalrotro.playplus.hd;

/** Screen size and timing, set by GameActivity from the screen before any module is made. */
public class GameConfig {
	public static int GameScreen_Width = 800, GameScreen_Height = 480;
	/** The screen height over the 480 pixels the game is laid out for. */
	public static float f_zoomy = 1;
	/** Milliseconds between two runs of the game loop. */
	public static int Sleep_time = 50;
	/** Draws the buttons' touch areas. */
	public static final boolean TEST_MODE = false;
}
