/*
 * Drives the real Activity under Robolectric on an 800x480 mdpi landscape screen, so f_zoomy is 1
 * and touch coordinates are pixels of the unscaled layouts. Each test begins with a fresh launch,
 * music on and a media provider that lets any track prepare. idle advances the main looper's
 * clock, and that clock is what drives the GameView loop posted every Sleep_time ms. Tests set the
 * static game fields they depend on themselves.
 */
package jalrotro.playplus.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game, run from the launcher Activity on an 800x480 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	GameActivity activity;

	@Before
	public void setUp() {
		// Gives every source a 120-second length and no preparation delay, so prepare in playMusic
		// completes at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
		GameMedia.b_music = true;
		launch();
	}

	/** Starts the app, as after a restart of its process. */
	void launch() {
		// setupActivity runs create, start and resume, so the loop is already posted when it
		// returns.
		activity = Robolectric.setupActivity(GameActivity.class);
	}

	void touch(int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Only a down event is sent, the one action the modules act on; dispatching through the
		// Activity delivers it to GameView.onTouchEvent.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void idle(int ms) {
		// Runs every posted loop step that falls due within ms: 3000 ms at 50 ms a step is about
		// 60 runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	Bitmap screen() {
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		// Draws the whole window into a bitmap of the configured size; the NATIVE graphics mode
		// makes these real pixels.
		activity.getWindow().getDecorView().draw(new Canvas(screen));
		return screen;
	}

	long logs(String text) {
		// Counts log messages equal to text in full, such as the "openWelcome asked" that the
		// Play+ methods log.
		return ShadowLog.getLogs().stream().filter(log -> log.msg.equals(text)).count();
	}

	@Test
	public void startShowsTheMenuWithItsMusic() throws Exception {
		// Set before the relaunch, so the menu that onCreate builds is made with it set.
		GameBegin.b_first = true;
		launch();
		idle(3000);
		assertTrue(GameManager.module instanceof GameBegin);
		assertTrue(GameMedia.player.isPlaying() && GameMedia.player.isLooping());
		Bitmap screen = screen();
		// Writes the frame to target/screen.png for viewing; no assertion reads the file.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Each probe checks the exact ARGB colour at a fixed point of the 800x480 frame, so any
		// change to the menu's pictures or layout shifts these checks.
		assertEquals(0xFF333333, screen.getPixel(20, 205)); // Continue, dark without a save
		assertEquals(0xFF3C7DD9, screen.getPixel(20, 140)); // New
		assertEquals(0xFFE0B030, screen.getPixel(790, 10)); // the logo, top right
		assertEquals(0xFFC0392B, screen.getPixel(505, 470)); // Exit, bottom row
		// A second draw must not call openWelcome again: the count stays at 1.
		screen();
		assertEquals(1, logs("openWelcome asked"));
	}

	@Test
	public void hiscoreGoesToPlayPlus() {
		// (695, 443) is the spot the test treats as hiscore; only the logged Play+ call is
		// checked.
		touch(695, 443);
		assertEquals(1, logs("gotoPlayPlus asked"));
	}

	@Test
	public void newFromLevel4OpensTheLevelSelectAfterARestart() {
		// Saving at level 4 makes the saved i_maxlevel 4; the in-memory fields are then cleared,
		// so only the relaunch's loadGame can bring them back.
		GameData.i_level = 4;
		GameData.saveGame();
		GameData.i_maxlevel = 0;
		GameData.b_continue = false;
		launch();
		// The same spot opens the intro in introLeadsThroughTheTutorialIntoTheFirstLevel; here the
		// expected level select follows from the saved i_maxlevel.
		touch(105, 140);
		assertTrue(GameManager.overlay instanceof SelectLevel);
		// (400, 400) lies below the single row of buttons, so the overlay closes.
		touch(400, 400);
		assertNull(GameManager.overlay);
		touch(105, 140);
		// i_maxlevel 4 covers levels 0 to 4, which makes five buttons.
		assertEquals(5, ((SelectLevel) GameManager.overlay).gb.length);
		// This is taken to hit the fifth button on the row at y 100, so i_level becomes 4 and the
		// dialogue row 5.
		touch(365, 100);
		assertTrue(((GameModule) GameManager.module).b_fresh);
		assertEquals(4, GameData.i_level);
		assertEquals(5, ((DialogModule) GameManager.overlay).languageindex);
	}

	@Test
	public void continueRunsTheSavedGameOnlyWithASave() {
		Module menu = GameManager.module;
		// With b_continue false, Continue is expected to leave the same menu object in place.
		touch(105, 205);
		assertSame(menu, GameManager.module);
		GameData.i_level = 2;
		GameData.i_gold = 777;
		// saveGame also sets b_continue in memory; gold is reset to 0 afterwards to show that
		// Continue brings 777 back from the save.
		GameData.saveGame();
		GameData.i_gold = 0;
		touch(105, 205);
		assertFalse(((GameModule) GameManager.module).b_fresh);
		assertEquals(777, GameData.i_gold);
		assertEquals(2, GameData.i_level);
		// A continued game is not fresh, so no dialogue is laid over it.
		assertNull(GameManager.overlay);
	}

	@Test
	public void survivalStartsWithItsWeaponsGoldAndHpAndRow60() {
		GameData.i_gold = 5;
		GameData.i_actorhp = 7;
		GameData.saveGame();
		// Survival is expected to replace the saved gold 5 and HP 7 with 20000 and 100 and to hold
		// every weapon.
		touch(105, 270);
		assertTrue(((GameModule) GameManager.module).b_survival);
		assertEquals(20000, GameData.i_gold);
		assertEquals(100, GameData.i_actorhp);
		assertArrayEquals(new boolean[] { true, true, true, true, true }, GameData.b_weapon);
		assertEquals(60, ((DialogModule) GameManager.overlay).languageindex);
	}

	@Test
	public void optionTurnsTheMusicOffAndOn() {
		// (400, 190) is the toggle, 50 above the middle at 240, and (400, 290) is back, 50 below
		// it.
		touch(105, 335);
		assertTrue(GameManager.module instanceof GameOption);
		touch(400, 190);
		assertFalse(GameMedia.player.isPlaying());
		touch(400, 190);
		assertTrue(GameMedia.player.isPlaying());
		touch(400, 290);
		assertTrue(GameManager.module instanceof GameBegin);
	}

	@Test
	public void helpAndAboutOpenOverTheMenuAndClose() {
		// Help gives page 8 and about gives page 9; any touch-down, such as (10, 10), closes the
		// overlay.
		touch(295, 450);
		assertEquals(8, ((GameHelp) GameManager.overlay).i_page);
		touch(10, 10);
		assertNull(GameManager.overlay);
		touch(400, 450);
		assertEquals(9, ((GameHelp) GameManager.overlay).i_page);
		assertTrue(GameManager.module instanceof GameBegin);
	}

	@Test
	public void exitNoReturnsToTheMenuAndYesEndsTheApp() {
		// No lies at 400 + 100 = 500 and Yes at 300, both on the row y = 300.
		touch(505, 450);
		assertTrue(GameManager.module instanceof GameExit);
		touch(500, 300);
		assertTrue(GameManager.module instanceof GameBegin);
		touch(505, 450);
		touch(300, 300);
		assertTrue(activity.isFinishing());
		// Yes pauses the player before finishing the Activity.
		assertFalse(GameMedia.player.isPlaying());
	}

	@Test
	public void introLeadsThroughTheTutorialIntoTheFirstLevel() {
		touch(105, 140);
		GameCG intro = (GameCG) GameManager.module;
		assertEquals("Wars, flames,turbulent times", intro.text[0]);
		// 60000 ms of loop time runs the intro to its end, where the tutorial is expected over it;
		// two touches go through its two expected pages.
		idle(60000);
		assertTrue(GameManager.overlay instanceof GameTeach);
		touch(400, 240);
		assertTrue(GameManager.overlay instanceof GameTeach);
		touch(400, 240);
		assertTrue(((GameModule) GameManager.module).b_fresh);
		assertEquals(0, GameData.i_level);
		assertEquals(1, ((DialogModule) GameManager.overlay).languageindex);
	}

	@Test
	public void aTouchFinishesThePageAtOnce() {
		touch(105, 140);
		GameCG intro = (GameCG) GameManager.module;
		// After 200 ms, four steps, the page is still being written; the touch is expected to show
		// it all at once, and one more step to begin the fade.
		idle(200);
		touch(400, 240);
		assertEquals(2, intro.i_curwordline);
		assertEquals(intro.text[2].length() - 1, intro.i_curwordindex);
		idle(50);
		assertTrue(intro.i_alpha < 255);
	}

	@Test
	@Config(qualifiers = "zh-w800dp-h480dp-land-mdpi")
	public void aChineseDeviceGetsTheChineseStoryAndDialogue() {
		// The zh qualifier makes getLanguage() return "zh", so GameResource.language becomes "ch".
		touch(105, 140);
		assertEquals("一个战火纷飞，动荡不安的年代", ((GameCG) GameManager.module).text[0]);
		GameManager.ResetToRunModule(new GameModule(false, true));
		assertEquals("杰克：怎么了？发生了什么？", ((DialogModule) GameManager.overlay).talkTextString[1]);
	}

	@Test
	public void theEndingRunsToGameOverWithTheKillsAndBackToTheMenu() {
		GameData.i_killnum = 42;
		// GameCG 1 is the ending; 60000 ms is expected to carry it into GameOver with
		// GameData.i_killnum.
		GameManager.ResetToRunModule(new GameCG((byte) 1));
		idle(60000);
		assertEquals(42, ((GameOver) GameManager.module).i_kills);
		touch(400, 240);
		assertTrue(GameManager.module instanceof GameBegin);
	}

	@Test
	public void theFirstLevelsDialogueTurnsWithTheArrowAndUnloads() {
		// initGame sets i_level to 0, so dialogue row 1 opens.
		GameData.initGame();
		GameManager.ResetToRunModule(new GameModule(false, true));
		DialogModule dialogue = (DialogModule) GameManager.overlay;
		// Each line is expected at the top of its own page.
		for (String line : new String[] { "Jack: What? What happen?", "Wounded Soldier: Come on……Run……Pirates!", "Jack:Damn!" }) {
			assertEquals(line, dialogue.textUtil.lines.get(0));
			// 150 ms, three steps, passes before the touch at (740, 460), the spot taken as the
			// arrow, turns the page.
			idle(150);
			touch(740, 460);
		}
		// After the third turn, one more step is expected to close the dialogue overlay.
		idle(50);
		assertNull(GameManager.overlay);
		assertTrue(GameManager.module instanceof GameModule);
	}

	@Test
	public void aLevelWithNoRowShowsNoDialogue() {
		GameData.initGame();
		// Level 2 is expected to have no dialogue row, so one step closes the overlay.
		GameData.i_level = 1;
		GameManager.ResetToRunModule(new GameModule(false, true));
		idle(50);
		assertNull(GameManager.overlay);
	}

	@Test
	public void longTextWrapsToTheBoxAndPages() {
		TextUtil text = new TextUtil();
		// A box 200 wide and 50 high with gap 5 at f_zoomy 1 gives 2 lines per page; "Jack", after
		// the "\n", takes a line of its own.
		text.setTextUtil("Witch: Young man, are you looking for me in this place?\nJack", 400, 0, 200, 50, -1, 5);
		assertEquals("Jack", text.lines.get(text.lines.size() - 1));
		assertTrue(text.lines.size() > 3);
		// trim drops the trailing space a wrapped line keeps; since breaks fall after spaces, no
		// line starts with one.
		for (String line : text.lines)
			assertTrue(text.paint.measureText(line.trim()) <= 200 && !line.startsWith(" "));
		assertEquals(2, text.i_lineperpage);
		// This turns through every page but the first; one more turn then fails.
		for (int page = 1; page * 2 < text.lines.size(); page++)
			assertTrue(text.pagedeal(text.B_pagedown));
		assertFalse(text.pagedeal(text.B_pagedown));
	}
}
