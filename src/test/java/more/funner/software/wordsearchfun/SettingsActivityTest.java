/*
 * Checks that Off with OK saves "Off" under SoundLevel, confirms with a dialog and finishes, after
 * which a new GameEngine reads Off. Cancel saves nothing, and the wake lock and sound pool are
 * given up as the screen pauses and is destroyed.
 */
package more.funner.software.wordsearchfun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.AudioPlaybackConfiguration;
import android.os.Looper;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Read through the application, this opens the same preferences file the activity and the game
	 * use.
	 */
	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("GameWordSearchFun", 0);

	private List<ShadowSoundPool.Playback> played(SettingsActivity activity) {
		// The shadow's private list records each play call in order.
		return ReflectionHelpers.getField(shadowOf(activity.soundPool), "playedSounds");
	}

	@Test
	public void okSavesSoundOffAndTheGameReadsIt() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		activity.findViewById(R.id.rbOff).performClick();
		// The click sounds even as Off is picked, so clicks follow the level the screen started
		// with, as the second test also shows.
		assertEquals(activity.smoothclickID, played(activity).get(0).soundId);
		activity.findViewById(R.id.btnOk).performClick();

		assertEquals("Off", prefs.getString("SoundLevel", ""));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sound Effects are now Off!", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog's click left on the main looper, so the finish has taken effect
		// before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertEquals(SoundLevel.Off, new GameEngine(activity).soundLevel);
	}

	@Test
	public void cancelLeavesSettingUnsavedClicksSilentWhileOffScreenKeptOnAndSoundsReleased() {
		// Saved before the activity is built, so it opens with Off checked.
		prefs.edit().putString("SoundLevel", "Off").commit();
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity activity = controller.get();
		assertTrue(((RadioButton) activity.findViewById(R.id.rbOff)).isChecked());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		activity.findViewById(R.id.rbOn).performClick();
		activity.findViewById(R.id.btnCancel).performClick();
		// With Off loaded, picking On and then Cancel plays no click.
		assertEquals(0, played(activity).size());
		assertEquals("Off", prefs.getString("SoundLevel", ""));
		assertTrue(activity.isFinishing());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.stop().destroy();
		// Destroying the activity must have released its SoundPool, as its player state field
		// shows.
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
				(int) ReflectionHelpers.getField(activity.soundPool, "mState"));
	}
}
