package more.funner.software.wordsearchfun;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * Base of the game's drawn parts. Layout is given in units of a 240x400 screen; ScaleX and ScaleY
 * turn units into the display's pixels.
 */
public class GameSetup {

	public Activity thisActivity;
	public float ScaleX, ScaleY;
	public int stdWidth = 240, stdHeight = 400;
	public int orgWidth, orgHeight;
	public SoundLevel soundLevel = SoundLevel.On;

	/**
	 * Pixels kept at the bottom of the display by a soft-key bar that full screen can't hide.
	 */
	private static int softKeyBar = 0;
	// One pool serves every part, since Words and buttons are made often.
	public static SoundPool soundPool;

	public GameSetup(Context context) {
		thisActivity = (Activity) context;
		fitScreen();
	}

	private void fitScreen() {
		DisplayMetrics dm = new DisplayMetrics();
		thisActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		orgWidth = dm.widthPixels;
		orgHeight = dm.heightPixels - softKeyBar;
		ScaleX = (float) orgWidth / stdWidth;
		ScaleY = (float) orgHeight / stdHeight;
	}

	/**
	 * A Kindle Fire keeps a 20-pixel soft-key bar; the layout fits the height above it, here and in
	 * every part made afterwards.
	 */
	public void KindleFire() {
		softKeyBar = 20;
		fitScreen();
	}

	/**
	 * Plays only while sound is on; an ID of -1 from a failed load plays nothing.
	 */
	protected void playSound(int soundID) {
		if (soundLevel == SoundLevel.On) {
			soundPool.play(soundID, 10, 10, 0, 0, 1);
		}
	}

	/**
	 * Loads "<fileName>.wav" from assets; returns -1 if the file cannot be opened.
	 */
	protected int loadSound(String fileName) {
		if (soundPool == null) soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		int soundID = -1;
		try {
			AssetFileDescriptor descriptor = thisActivity.getAssets().openFd(fileName + ".wav");
			soundID = soundPool.load(descriptor, 1);
			descriptor.close();
		} catch (IOException e) {
		}
		return soundID;
	}
}
