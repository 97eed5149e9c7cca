/*
 * Shows a music toggle and a back button, centred 50 scaled pixels above and below the middle.
 * Each touch-down on the toggle flips GameMedia.b_music, pauses or resumes the player to match,
 * and shows the button pressed while the music is off. Back goes to a new menu, and that change
 * releases the pictures. The option lives only in the static field, since GameData does not save
 * it.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** Options: music on or off, and back to the menu. */
public class GameOption extends Module {
	Bitmap[] musicBitmap;
	Bitmap backBitmap;
	/** Shows frame 0, music on, or pressed in, frame 1, music off. */
	GameButton musicButton;
	GameButton backButton;

	@Override
	public boolean initialize() {
		// At least option/music0 must exist, because the button's size is read from frame 0.
		musicBitmap = GameImage.getNolimitAutoSizeImage("option/music");
		backBitmap = GameImage.getImage("option/back");
		musicButton = new GameButton((byte) 0, GameConfig.GameScreen_Width / 2,
				GameConfig.GameScreen_Height / 2 - 50 * GameConfig.f_zoomy, musicBitmap[0].getWidth(),
				musicBitmap[0].getHeight(), musicBitmap, 4);
		// The look is taken from the option on entry, so opening this screen with the music off
		// shows the toggle pressed.
		musicButton.b_ispressed = !GameMedia.b_music;
		backButton = new GameButton((byte) 1, GameConfig.GameScreen_Width / 2,
				GameConfig.GameScreen_Height / 2 + 50 * GameConfig.f_zoomy, backBitmap.getWidth(),
				backBitmap.getHeight(), backBitmap, 4);
		return true;
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(0xFF202840);
		musicButton.paint(canvas);
		backButton.paint(canvas);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return;
		if (musicButton.getTouch((int) event.getX(), (int) event.getY())) {
			// The option is flipped first so that resumeMusic, which checks it, can restart the
			// player when the music is turned back on.
			GameMedia.b_music = !GameMedia.b_music;
			GameMedia.muteMusic(!GameMedia.b_music);
			musicButton.b_ispressed = !GameMedia.b_music;
		} else if (backButton.getTouch((int) event.getX(), (int) event.getY())) {
			GameManager.ChangeModule(new GameBegin());
		}
	}

	@Override
	public void Release() {
		GameImage.delImageArray(musicBitmap);
		GameImage.delImage(backBitmap);
	}
}
