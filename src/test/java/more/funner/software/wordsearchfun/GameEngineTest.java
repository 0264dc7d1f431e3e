package more.funner.software.wordsearchfun;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {

	/**
	 * Only the up-right diagonal from row 7 (8 cells) is free, and the dictionary has one 8-letter
	 * word among 1000 entries: every direction needs its full pass to reach it.
	 */
	@Test
	public void wordFindsTheOnlyLineItFits() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SharedPreferences.Editor saved = activity.getSharedPreferences(GameEngine.GamePrefs, 0).edit();
		saved.putBoolean(GameEngine.GamePrefIsGameSaved, true);
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 10; c++)
				saved.putString("Letters" + r + c, r + c == 7 ? " " : "*");
		saved.commit();

		GameEngine engine = new GameEngine(activity);
		engine.startGame(false);
		engine.WordDB = new String[1000];
		Arrays.fill(engine.WordDB, "");
		engine.WordDB[500] = "ABCDEFGH";
		engine.TotalWords = 1000;
		engine.Angle = 1;
		assertEquals("ABCDEFGH", engine.addWordSize(8));
	}
}
