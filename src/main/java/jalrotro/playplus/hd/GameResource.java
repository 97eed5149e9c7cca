/*
 * Holds asset names as constants, each a folder and file base with no extension, and the language
 * code that selects the texts. The language stays "en" unless onCreate finds the device language
 * is "zh".
 */
package jalrotro.playplus.hd;

/** Names of the assets the screens use, and the language of the texts. */
public class GameResource {
	/** "ch" on a Chinese device, else "en": set by GameActivity from the device. */
	public static String language = "en";

	public static final String Music_GameBegin = "music/gamebegin";
	public static final String gamebeginlanguage = "gamebegin/label";
	public static final String playpluscenter = "gamebegin/playplus";
	public static final String continuedark = "gamebegin/continuedark";
	public static final String gamebeginlogo = "gamebegin/logo";
	public static final String dialogframe = "dialog/frame";
	public static final String arrow = "dialog/arrow";
	public static final String dialoghead = "dialog/dialoghead";
}
