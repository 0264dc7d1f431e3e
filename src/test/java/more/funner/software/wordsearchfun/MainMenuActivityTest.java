/*
 * Starts MainMenuActivity from the package's launch intent and taps points given in layout units.
 * Each tap is checked for which screen it starts and the NewGame extra it carries.
 */
package more.funner.software.wordsearchfun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
// Text is measured for real, so a tap is tested against the drawn words.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuActivityTest {

	private MainMenuActivity activity;

	/** Taps the point x, y in layout units, as TextButton lays its text out. */
	private Intent tap(int x, int y) {
		// The first child of the content frame is the view the activity set as its content.
		View menu = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// A fresh GameSetup on the same activity gives the scale factors the buttons use, turning
		// units into pixels.
		GameSetup units = new GameSetup(activity);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, units.ScaleX * x, units.ScaleY * y, 0));
		// Returns the next intent the activity started, or null when the tap started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherButtonsStartTheirScreens() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();

		// A point left of and above the buttons must start nothing.
		assertNull(tap(20, 100));
		Intent newGame = tap(60, 155);
		assertEquals(WordSearchFunActivity.class.getName(), newGame.getComponent().getClassName());
		assertTrue(newGame.getExtras().getBoolean("NewGame"));
		Intent resume = tap(60, 205);
		assertEquals(WordSearchFunActivity.class.getName(), resume.getComponent().getClassName());
		// The default of true makes this fail if the extra is missing, not only if it is true.
		assertFalse(resume.getExtras().getBoolean("NewGame", true));
		assertEquals(SettingsActivity.class.getName(), tap(60, 255).getComponent().getClassName());
	}
}
