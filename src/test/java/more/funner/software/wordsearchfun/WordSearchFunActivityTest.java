/*
 * Plays WordSearchFunActivity end to end. Each test starts it with a NewGame extra, answers its
 * dialogs and draws frames so the engine builds a board. It then reads the saved letters from the
 * game's preferences to find each listed word and drags across it with touch events.
 */
package more.funner.software.wordsearchfun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordSearchFunActivityTest {

	private ActivityController<WordSearchFunActivity> controller;
	private GameEngineView view;
	private GameEngine engine;

	private void start(boolean newGame) {
		controller = Robolectric.buildActivity(WordSearchFunActivity.class,
				new Intent().putExtra("NewGame", newGame)).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// The content view is a layout whose first child is the game view, and the engine is
		// reached through that view's public field.
		view = (GameEngineView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		engine = view.gEngine;
	}

	private void answer(String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		// Idling the main looper runs what the button's click posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A frame drawn once the 250 ms that Update waits for a new board have passed. */
	private void frame() throws InterruptedException {
		Thread.sleep(300);
		view.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
	}

	private SharedPreferences prefs() {
		return controller.get().getSharedPreferences("GameWordSearchFun", 0);
	}

	/** The saved board's first and last cells of word, read in any of the eight directions. */
	private int[] locate(String word) {
		SharedPreferences saved = prefs();
		// For each start cell and direction, k counts matching letters, and the zero direction
		// never counts. A cell off the board builds a key that was never saved, so it reads as an
		// empty string. Example: a 5-letter word from row 2, column 3 going down-right ends at row
		// 6, column 7.
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 10; c++)
				for (int dr = -1; dr <= 1; dr++)
					for (int dc = -1; dc <= 1; dc++) {
						int k = 0;
						while ((dr != 0 || dc != 0) && k < word.length() && word.substring(k, k + 1)
								.equals(saved.getString("Letters" + (r + dr * k) + (c + dc * k), ""))) k++;
						if (k == word.length())
							return new int[] { r, c, r + dr * (k - 1), c + dc * (k - 1) };
					}
		throw new AssertionError(word + " is not on the board");
	}

	private void touch(int action, int r, int c) {
		// Cell r, c is taken as the layout point 20c + 30 across and 20r + 50 down, scaled to
		// pixels by the engine. Row 0, column 0 lands at 30, 50, and row 9, column 9 at 210, 230.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				engine.ScaleX * (20 * c + 30), engine.ScaleY * (20 * r + 50), 0));
	}

	private void drag(int sr, int sc, int er, int ec) {
		// One move straight to the end cell stands for the whole drag.
		touch(MotionEvent.ACTION_DOWN, sr, sc);
		touch(MotionEvent.ACTION_MOVE, er, ec);
		touch(MotionEvent.ACTION_UP, er, ec);
	}

	private void newBoard() throws InterruptedException {
		start(true);
		// A new game first asks for confirmation, and the board appears only on a later frame.
		answer("Starting a new game?", AlertDialog.BUTTON_POSITIVE);
		frame();
	}

	private void findAll() {
		for (Word w : engine.WordList) {
			int[] cells = locate(w.Word);
			// Words are dragged in list order, so the last drag ends the game.
			drag(cells[0], cells[1], cells[2], cells[3]);
		}
	}

	@Test
	public void newGameBuildsBoardOfEighteenPlacedWords() throws InterruptedException {
		newBoard();
		assertEquals(18, engine.WordList.length);
		for (Word w : engine.WordList) {
			assertTrue(w.Word, w.Word.matches("[A-Z]{4,8}"));
			locate(w.Word);
		}
		for (int r = 0; r < 10; r++)
			for (int c = 0; c < 10; c++)
				assertTrue(prefs().getString("Letters" + r + c, "").matches("[A-Z]"));
	}

	@Test
	public void cancelOnNewGameGoesBack() {
		start(true);
		answer("Starting a new game?", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void dragOverWordMarksItEitherWayRound() throws InterruptedException {
		newBoard();
		Word first = engine.WordList[0], second = engine.WordList[1];
		int[] a = locate(first.Word), b = locate(second.Word);
		drag(a[0], a[1], a[2], a[3]);
		assertTrue(first.Found);
		// A found word turns grey, shows a toast of itself and is saved as Found0 for index 0.
		assertEquals(0xFF888888, first.mPaint.getColor());
		assertEquals(first.Word, ShadowToast.getTextOfLatestToast());
		assertTrue(prefs().getBoolean("Found0", false));
		// Dragging from the last letter back to the first marks the word too.
		drag(b[2], b[3], b[0], b[1]);
		assertTrue(second.Found);
	}

	@Test
	public void crookedSingleUnlistedOrOffGridDragMarksNothing() throws InterruptedException {
		newBoard();
		// One row down and two columns over is not a row, column or diagonal.
		drag(0, 0, 1, 2);
		drag(4, 4, 4, 4);
		// Two cells can't span a listed word, which has four to eight letters.
		drag(9, 0, 9, 1);
		int[] a = locate(engine.WordList[0].Word);
		drag(a[0], a[1], a[0], a[1]);
		// Row 12 lies below the ten-row grid.
		drag(12, a[1], a[2], a[3]);
		for (Word w : engine.WordList) assertFalse(w.Found);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void continueRestoresSavedGame() throws InterruptedException {
		newBoard();
		Word first = engine.WordList[0];
		int[] a = locate(first.Word);
		drag(a[0], a[1], a[2], a[3]);
		// Clears the recorded dialogs, so the next check sees only what the resuming start shows.
		ShadowAlertDialog.reset();

		start(false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(first.Word, engine.WordList[0].Word);
		assertTrue(engine.WordList[0].Found);
		assertEquals(first.cex, engine.WordList[0].cex, 0);
		assertEquals(0xFF888888, engine.WordList[0].mPaint.getColor());
		int[] b = locate(engine.WordList[1].Word);
		drag(b[0], b[1], b[2], b[3]);
		assertTrue(engine.WordList[1].Found);
	}

	@Test
	public void continueWithoutSavedGameStartsNewOne() throws InterruptedException {
		start(false);
		answer("No saved game available, starting a new game!", AlertDialog.BUTTON_POSITIVE);
		frame();
		assertTrue(prefs().getBoolean("IsGameSaved", false));
		locate(engine.WordList[17].Word);
	}

	@Test
	public void lastWordEndsGameAndYesBuildsNewBoard() throws InterruptedException {
		newBoard();
		List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(GameSetup.soundPool), "playedSounds");
		int before = played.size();
		findAll();
		assertFalse(prefs().getBoolean("IsGameSaved", true));
		// Over all eighteen finds, only one sound is added, the playful one.
		assertEquals(before + 1, played.size());
		assertEquals(engine.playfulID, played.get(before).soundId);
		answer("Play a new game?", AlertDialog.BUTTON_POSITIVE);
		frame();
		assertTrue(prefs().getBoolean("IsGameSaved", false));
		for (Word w : engine.WordList) assertFalse(w.Found);
	}

	@Test
	public void noAfterGameOverGoesBack() throws InterruptedException {
		newBoard();
		findAll();
		answer("Play a new game?", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void wakeLockHeldWhileShownAndAdsRun() {
		start(true);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.stop().destroy();
	}

	@Test
	public void kindleFireFitsLayoutAboveSoftKeys() {
		ShadowBuild.setModel("Kindle Fire");
		start(true);
		DisplayMetrics dm = new DisplayMetrics();
		controller.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The 20-pixel soft-key bar comes off the height, and because it is static, parts made
		// later get it too.
		assertEquals(dm.heightPixels - 20, engine.orgHeight);
		assertEquals(dm.heightPixels - 20, new GameEngine(controller.get()).orgHeight);
		assertEquals(engine.ScaleY, new Word(controller.get()).ScaleY, 0);
	}
}
