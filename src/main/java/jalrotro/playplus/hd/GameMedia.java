/*
 * Keeps one MediaPlayer for the background music. A new track releases the old player, and an open
 * that fails leaves none, so every other method checks for null. Starting always goes through
 * resumeMusic, which obeys the b_music option; pausing does not look at it.
 */
package jalrotro.playplus.hd;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/** The background music, played from assets/. */
public class GameMedia {
	/** The option's music on or off. */
	static boolean b_music = true;
	static MediaPlayer player;

	/**
	 * Plays the asset name in place of the music before, looping or once. The third flag is the
	 * one the menu passes; nothing in this build depends on it.
	 */
	public static void playMusic(String name, boolean loop, boolean b_flag) {
		if (player != null)
			player.release();
		player = new MediaPlayer();
		// The asset is opened under the exact name given, with no extension added; the descriptor
		// may be closed once setDataSource has returned.
		try (AssetFileDescriptor fd = GameActivity.instance.getAssets().openFd(name)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.setLooping(loop);
			player.prepare();
		} catch (IOException e) {
			player.release();
			player = null;
			return;
		}
		resumeMusic();
	}

	/** Starts the music again where it stood, unless the option has it off. */
	public static void resumeMusic() {
		if (player != null && b_music && !player.isPlaying())
			player.start();
	}

	/** true pauses the music; false resumes it. */
	public static void muteMusic(boolean mute) {
		if (!mute)
			resumeMusic();
		else if (player != null && player.isPlaying())
			player.pause();
	}
}
