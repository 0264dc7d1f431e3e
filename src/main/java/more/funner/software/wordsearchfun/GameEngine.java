/*
 * Runs a 10 by 10 word-search game. It builds a puzzle from a dictionary resource with one word
 * per line, turns drags across the letter grid into found words, draws the board and keeps the
 * game in shared preferences. Init loads the dictionary. startGame then either restores a saved
 * board or sets isNewGame, after which Update calls initNewGame to place 18 words, fill the rest
 * with random letters and save. TouchEvent tracks the start and end cells of a drag and hands them
 * to checkMarkWord, which checks the line, records the found word's path and colour, saves, and
 * tests for game over. Draw shows loading text while isLoading or isNewGame is set; otherwise it
 * draws the grid, the word list and every found word's path.
 */
package more.funner.software.wordsearchfun;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Game state lives in instance fields shared by generation, input, saving and drawing. The
 * one-letter strings in Letters are what word checks, saves and tile bitmaps all read.
 */
public class GameEngine extends GameSetup implements iGameEngine{
	/**
	 * Name of the preferences file; with the key arrays below it makes up the whole saved-game
	 * format.
	 */
	public final static String GamePrefs = "GameWordSearchFun";
	public final static String GamePrefIsGameSaved = "IsGameSaved";
	public final static String GamePrefSoundLevel = "SoundLevel";
	/**
	 * Each save sets this to true and the last found word sets it to false, so startGame(false)
	 * only resumes an unfinished board.
	 */
	public boolean IsGameSaved = false;
	
	/**
	 * Hit-test and drawing slots, one per cell. They are rebuilt whenever a board is generated or
	 * restored, and TouchEvent and Draw read all 100 of them.
	 */
	private ButtonSlot[][] LetBtn = new ButtonSlot[10][10];
	/**
	 * A single space marks an empty cell while words are being placed; the random fill replaces
	 * every remaining space before play.
	 */
	private String[][] Letters = new String[10][10];
	
	/**
	 * Draw lays out exactly 18 list entries and the colour table has 18 rows, so changing this
	 * count means changing those too.
	 */
	public final static int MaxWords = 18;
	int counter = 0;
	/**
	 * Line count of the dictionary resource. It sizes WordDB and bounds the cyclic index walk in
	 * addWordSize.
	 */
	int TotalWords = 0;
	
	Word[] WordList = new Word[MaxWords];
	
	/**
	 * Pixel centres of the drag's start and end cells. A start of 0 means no press landed on the
	 * grid, and Draw shows the drag line only when all four values are non-zero.
	 */
	float csx = 0, csy = 0, cex = 0, cey = 0;
	/**
	 * Grid row and column of the drag's start and end cells, read by checkSelection and checkWord.
	 */
	int sr = 0, sc = 0, er = 0, ec = 0;
	/**
	 * Set by the dialogs and by game over. Update regenerates the board once more than 250 ms have
	 * passed since isNewGameTimer.
	 */
	boolean isNewGame = false;
	long isNewGameTimer = System.currentTimeMillis();
	
	/**
	 * Cell size in standard units, so the 10-cell grid is 200 units wide and high before scaling.
	 */
	int letSize = 20;
	/**
	 * Placement direction for the next word. 1 is a column and 2 is a row. 3 and 4 are down-right
	 * diagonals starting on the top row and on the left column. 5 and 6 are up-right diagonals
	 * starting on the bottom row and on the left column. Reversed words cover the opposite reading
	 * directions.
	 */
	int Angle = 1;
	
	/**
	 * Sound ids returned by loadSound in the constructor; -1 until then.
	 */
	public int smoothclickID = -1;
	public int boingID = -1;
	public int playfulID = -1;
	
	private Typeface fontLType;
	Paint mPaint;
	Bitmap bgBmp;
	private Bitmap bgBmpWords;
	private Bitmap bgRainbowPat;
	/**
	 * One RGB triple per word slot, so the colour of a found word's mark depends on where that
	 * word sits in the sorted WordList.
	 */
	int[][] pColor = new int[MaxWords][3];
	
	public SharedPreferences GameSettings; 
	
	/**
	 * Preference key names filled in by the constructor. The arrays are static, so every instance
	 * writes the same names into them.
	 */
	public final static String[] SaveWord = new String[MaxWords];
	public final static String[][] SaveLetters = new String[10][10];
	public final static String[] SaveFound = new String[MaxWords];
	public final static String[][] SaveStartPath = new String[MaxWords][2];
	public final static String[][] SaveEndPath = new String[MaxWords][2];
	public final static String[][] SaveColorsARGB = new String[MaxWords][3];
		
	/**
	 * Prepares keys, sound level, font, sounds, paints and backgrounds; no board exists until
	 * startGame and Update run.
	 */
	public GameEngine(Context context){
		super(context);
		
		//HACKS and FIXES
		if (Build.MODEL.equals("Kindle Fire")) {
			KindleFire();
		}
		
		//Preference keys
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				// A key joins the row and column digits, e.g. r=3, c=7 gives Letters37; both
				// indices are single digits, so no two cells share a key.
				SaveLetters[r][c] = ("Letters" + String.valueOf(r) + String.valueOf(c));
			}
		}
		
		// Per-word keys run from Word0 to Word17, with matching Found, path and colour keys.
		for (int i = 0; i < MaxWords; i++) {
			SaveWord[i] = ("Word" + String.valueOf(i));
			SaveFound[i] = ("Found" + String.valueOf(i));
			SaveStartPath[i][0] = ("StartPathX" + String.valueOf(i));
			SaveStartPath[i][1] = ("StartPathY" + String.valueOf(i));
			SaveEndPath[i][0] = ("EndPathX" + String.valueOf(i));
			SaveEndPath[i][1] = ("EndPathY" + String.valueOf(i));
			SaveColorsARGB[i][0] = ("ColorsARGBRed" + String.valueOf(i));
			SaveColorsARGB[i][1] = ("ColorsARGBGreen" + String.valueOf(i));
			SaveColorsARGB[i][2] = ("ColorsARGBBlue" + String.valueOf(i));
		}
		
		// The preferences must be open before loadSoundLevel reads from them.
		GameSettings = thisActivity.getSharedPreferences(GamePrefs, Context.MODE_PRIVATE);
		loadSoundLevel();
		
		fontLType = Typeface.createFromAsset(thisActivity.getAssets(), "verdanab.ttf");
		
		//Init Sounds
		smoothclickID = loadSound("smoothclick");
		boingID = loadSound("boing");
		playfulID = loadSound("playful");
		
		Tools.Randomize();
		// Paint for the live drag line: a rounded, half-transparent yellow stroke 16 units wide,
		// scaled.
		mPaint = new Paint();
		mPaint.setDither(true);
		mPaint.setColor(0xFFFFFF00);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(16*ScaleX);	
		mPaint.setAlpha(128);

		// Plain white backing for the grid, drawn under the letter tiles at 40 units down.
		bgBmp = Bitmap.createBitmap((int)(letSize*10*ScaleX), (int)(letSize*10*ScaleY), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas();
		c.setBitmap(bgBmp);
		c.drawColor(Color.WHITE); 
		
		// Translucent panel behind the word list, drawn at 235 units down.
		bgBmpWords = Bitmap.createBitmap((int)(200*ScaleX), (int)(120*ScaleY), Bitmap.Config.ARGB_8888);
		Canvas cw = new Canvas();
		cw.setBitmap(bgBmpWords);
		cw.drawARGB(128, 64, 0, 128);

		bgRainbowPat = BitmapFactory.decodeResource(thisActivity.getResources(), R.drawable.rainbow);
		
		// Rows are indexed by word slot; for example, slot 0 marks its word with red 255, green
		// 128, blue 0.
		pColor[0][0] = 255;
		pColor[0][1] = 128;
		pColor[0][2] = 0;
		
		pColor[1][0] = 0;
		pColor[1][1] = 0;
		pColor[1][2] = 255;

		pColor[2][0] = 255;
		pColor[2][1] = 255;
		pColor[2][2] = 0;
		
		pColor[3][0] = 0;
		pColor[3][1] = 255;
		pColor[3][2] = 0;
		
		pColor[4][0] = 255;
		pColor[4][1] = 0;
		pColor[4][2] = 0;
		
		pColor[5][0] = 128;
		pColor[5][1] = 0;
		pColor[5][2] = 128;
		
		pColor[6][0] = 255;
		pColor[6][1] = 0;
		pColor[6][2] = 128;
		
		pColor[7][0] = 128;
		pColor[7][1] = 0;
		pColor[7][2] = 255;
		
		pColor[8][0] = 225;
		pColor[8][1] = 0;
		pColor[8][2] = 255;
		
		pColor[9][0] = 0;
		pColor[9][1] = 128;
		pColor[9][2] = 255;
		
		pColor[10][0] = 0;
		pColor[10][1] = 128;
		pColor[10][2] = 0;
		
		pColor[11][0] = 255;
		pColor[11][1] = 128;
		pColor[11][2] = 64;
		
		pColor[12][0] = 255;
		pColor[12][1] = 128;
		pColor[12][2] = 128;
		
		pColor[13][0] = 128;
		pColor[13][1] = 128;
		pColor[13][2] = 0;
		
		pColor[14][0] = 128;
		pColor[14][1] = 64;
		pColor[14][2] = 0;
		
		pColor[15][0] = 128;
		pColor[15][1] = 0;
		pColor[15][2] = 255;

		pColor[16][0] = 128;
		pColor[16][1] = 0;
		pColor[16][2] = 64;
		
		pColor[17][0] = 64;
		pColor[17][1] = 0;
		pColor[17][2] = 128;
	}

	private boolean isLoading = true;	
	String[] WordDB;

	/**
	 * The dictionary lines are counted first because WordDB must be sized from that count before
	 * loadDB fills it.
	 */
	@Override
	public void Init() {
		TotalWords = getTotalWords();
		WordDB = new String[TotalWords];
		loadDB();		
	}

	public void startGame(boolean NewGame) {
		
		// Keeps Draw on the loading text until a dialog choice or a restored save clears the flag.
		// Choosing a new game only sets a flag here; Update builds the board later.
		isLoading = true;
		if (NewGame) {
			AlertDialog.Builder bd = new AlertDialog.Builder(thisActivity);
			bd.setCancelable(false);
			bd.setTitle("NEW GAME");
			bd.setMessage("Starting a new game?");
	        // Confirming starts generation after Update's delay; cancelling leaves through the
	        // activity's back handling.
	        bd.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					isNewGame = true;
					isNewGameTimer = System.currentTimeMillis();
					isLoading = false;
				}
	        });
	        bd.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, int which) {
					thisActivity.onBackPressed();
				}
	        });
	        
	        final AlertDialog ad = bd.create();
	        ad.show();
		}
		else { 
			// Only IsGameSaved decides the branch; the boolean this call returns is not used.
			loadGameSettings();
			if (IsGameSaved) {
				isNewGame = false; 
				isLoading = false;
			}
			else {
				// With no save present, the dialog offers only a new game.
				AlertDialog.Builder bd = new AlertDialog.Builder(thisActivity);
				bd.setCancelable(false);
				bd.setTitle("NEW GAME");
				bd.setMessage("No saved game available, starting a new game!");
		        bd.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isNewGame = true;
						isNewGameTimer = System.currentTimeMillis();
						isLoading = false;
					}
		        });
		        
		        final AlertDialog ad = bd.create();
		        ad.show();
			}
		}
	}
	
	/**
	 * Builds a fresh board. It places 18 distinct dictionary words, sorts the list longest first,
	 * fills the blanks with random letters, builds the cell slots and saves.
	 */
	public void initNewGame() {
		//Init Words in Random Puzzle
		for (int r = 0; r < 10; r++) {
			// Every cell starts as a space, which the placement checks treat as free.
			for (int c = 0; c < 10; c++) {
				Letters[r][c] = String.valueOf(' ');
			}
		}
		
		for (int i = 0; i < MaxWords; i++) WordList[i] = new Word(thisActivity);
		
		int i;
		//Add words to WordList
		Log.v("AddWordList", "Start");
		// Random starting direction. addWordSize advances it after each placed word, so words
		// placed one after another use different directions.
		Angle = Tools.GetRndNum(6, 1);
		int c = 0, reset = 0;
		
		// Requested lengths follow a fixed schedule. The first pass asks for 8, 7, 6, 5 and 4.
		// Then 6, 5, 4 is asked twice, then 5, 4 three times, then 4 on every later request. Each
		// request either places a word or returns an empty string.
		int wCount = 8;
		int round = 0;
		do {
			String word = addWordSize(wCount);
			wCount--;			
			if (wCount < 4) {
				round++;
				
				if (round > 5) {
					wCount = 4;
				}
				else if (round > 2) {
					wCount = 5;
				}
				else if (round > 0) {
					wCount = 6;
				}
				else {
					wCount = 8;
				}
			}
			
			// Only a placed word advances c, so the loop ends once all 18 slots hold words.
			if (word.length() > 0) {
				Log.v("AddWordList", String.valueOf(c) + " : " + word);
				WordList[c].Word = word;
				c++;
			}
			
			// After 90 requests, placed or not, the word list, slot counter and length schedule
			// are reset and filling starts over.
			if (++reset == 90) {
				for (i = 0; i < MaxWords; i++) WordList[i] = new Word(thisActivity);
				c = 0;
				reset = 0;
				wCount = 8;
				round = 0;
			}
		} while (c < MaxWords);
		
		// Sorting longest first fixes the on-screen list order and which colour row each word gets
		// when found.
		sortWordList();
		//random fill the rest of the puzzle board
		int r = 0;
		// Centres the 200-unit grid horizontally; for example, a standard width of 320 gives
		// (320-200)/2 = 60.
		int cOffSet = (stdWidth-(letSize*10))/2;
		for (r = 0; r < 10; r++) {
			for (c = 0; c < 10; c++) {
				// Only cells still holding a space are filled, so letters placed by words are
				// kept.
				if (Letters[r][c].equals(String.valueOf(' '))) {
					// Draws a code between 65 and 90, the ASCII range A to Z, rnd times and keeps
					// the last draw.
					int rnd = Tools.GetRndNum(300, 100);
					for (i = 0; i < rnd; i++) {
						Letters[r][c] = String.valueOf((char)Tools.GetRndNum(90, 65));
					}
				}
				// Slot position in standard units: column c starts at 20*c plus the offset, and
				// row r starts at 20*r plus 40.
				LetBtn[r][c] = new ButtonSlot(thisActivity, GetLetBmp(Letters[r][c]), (letSize*c)+cOffSet, (letSize*r)+40, letSize, letSize);
			}
		}
		
		// Saving straight away lets a freshly generated board be resumed.
		saveGameSettings();
	}
	
	/**
	 * Walks the dictionary cyclically from a random index, looking for an unused word of exactly
	 * size letters that addWord can place in the current direction. A full pass with no placement
	 * moves on to the next direction. After six such passes it returns an empty string. A success
	 * also advances Angle, so the next word starts in the following direction.
	 */
	public String addWordSize(int size) {
		String word = "";
		int reset1 = 0, reset2 = 0;
		int iNext = Tools.GetRndNum(TotalWords-1, 0);

		do {
			// Angle can reach 7 after a success or a failed pass; it wraps back to 1 here before
			// addWord reads it.
			if (Angle > 6) Angle = 1;
			do {
				word = getNextWord(iNext, size);
				// getNextWord returns an empty string for entries of the wrong length or already
				// in the list, and addWord rejects empty strings, so those entries only advance
				// the index.
				if (addWord(word)) {
					Angle++;
					return word;
				}
				reset1++;
				iNext++;
				if (iNext == TotalWords) iNext = 0;
				// reset1 counts the entries tried in this direction; after TotalWords tries, every
				// entry has been seen once.
				if (reset1 >= TotalWords) {
					reset1 = 0;
					reset2++;
					Angle++;
					break;
				}
			} while (true);
		} while (reset2 < 6);
		return "";
	}
	
	/**
	 * Orders the slots by descending word length, swapping whenever a later slot holds a strictly
	 * longer word.
	 */
	private void sortWordList() {		
		for (int i = 0; i < MaxWords-1; i++) {
			for (int c = i+1; c < MaxWords; c++) {
				if (WordList[c].Word.length() > WordList[i].Word.length()) {
					Word tmp = WordList[c];
					WordList[c] = WordList[i];
					WordList[i] = tmp;
				}
			}
		}
	}

	/**
	 * Tries the lines of the kind named by Angle in index order, 0 to 9, and stops at the first
	 * fit. Each of the two rounds may reverse the word again, so the second round reads either the
	 * same way or the opposite way.
	 */
	private boolean addWord(String word) {
		boolean result = false;
		
		if (word.length() == 0) return result;
		word = word.toUpperCase();
		
		if (Angle == 1) { //add column
			for (int i = 0; i < 2; i++) {
				word = rndFlipWord(word);

				for (int c = 0; c < 10; c++) {
					if (putWordColumn(c, word, getColumn(c))) return true;
				}
			}
		}
		else if (Angle == 2) { //add row
			for (int i = 0; i < 2; i++) {
				word = rndFlipWord(word);

				for (int r = 0; r < 10; r++) {
					if (putWordRow(r, word, getRow(r))) return true;
				}
			}
		}
		else if (Angle == 3) {//Add diagonal over the right angle
			for (int i = 0; i < 2; i++) {
				word = rndFlipWord(word);
		
				for (int c = 0; c < 10; c++) {
					if (putWordDRAngle(c, word)) return true;
				}
			}
		}
		else if (Angle == 4) {//Add diagonal over the left angle
			for (int i = 0; i < 2; i++) {
				word = rndFlipWord(word);
		
				for (int r = 0; r < 10; r++) {
					if (putWordDLAngle(r, word)) return true;
				}
			}
		}		
		else if (Angle == 5) {//Add up diagonal over the right angle
			for (int i = 0; i < 2; i++) {
				word = rndFlipWord(word);
		
				for (int c = 0; c < 10; c++) {
					// For directions 5 and 6, the index names the bottom-row column or the
					// left-column row where the up-right diagonal starts.
					if (putWordURAngle(c, word)) return true;
				}
			}
		}
		else {//6 Add up diagonal over the left angle
			for (int i = 0; i < 2; i++) {
				word = rndFlipWord(word);
		
				for (int r = 0; r < 10; r++) {
					if (putWordULAngle(r, word)) return true;
				}
			}
		}
		 
		return result;
	}

	/**
	 * Reverses the word when the random draw is 1 and returns it unchanged otherwise; for example,
	 * CAT becomes TAC.
	 */
	private String rndFlipWord(String word) {
		int rnd = Tools.GetRndNum(2, 1);
		String tmp = "";
		if (rnd == 1) {
			for (int i = word.length()-1; i >= 0; i--) { 
				tmp += word.substring(i, i+1);
			}
			word = tmp;
		}
		return word;		
	}
	
	/**
	 * Always reverses; used to match a selection read in either direction.
	 */
	private String flipWord(String word) {
		String tmp = "";
		for (int i = word.length()-1; i >= 0; i--) { 
			tmp += word.substring(i, i+1);
		}
		word = tmp;
		return word;		
	}
	
	/**
	 * Diagonal from row 0, column c, going down-right: cell k is (k, c+k), so the line is 10-c
	 * cells long. For example, c=4 gives 6 cells and accepts words of up to 6 letters.
	 */
	private boolean putWordDRAngle(int c, String word) {
		boolean result = false;
		if (word.length() <= 10-c) {
			int r = 0;
			String column = "";
			for (int i = c; i < 10; i++) {
				column += Letters[r][i];
				r++;
			}
			
			//random start offset along the line
			int n = Tools.GetRndNum(column.length()-word.length(), 0);
			// Every cell from offset n must be blank or already hold the same letter, so crossing
			// words can share letters. A single mismatch rejects this line without trying any
			// other offset.
			for (int i = n; i < (word.length() + n); i++) {
				if (!column.substring(i, i+1).equals(String.valueOf(' ')) && !column.substring(i, i+1).equals(word.substring(i-n, (i-n)+1))) return result; 
			}
			
			insertWordDRColumn(c, n, word);
			result = true;
		}
		return result;
	}

	/**
	 * Writes letter k into (n+k, c+n+k), the same cells the check read.
	 */
	private void insertWordDRColumn(int c, int n, String word) {
		int count = n;
		for (int i = c+n; i < c+n+word.length(); i++) {
			Letters[count][i] = word.substring(count-n, (count-n)+1);
			count++;
		}
	}

	/**
	 * Diagonal from column 0, row r, going down-right: cell k is (r+k, k), so the line is 10-r
	 * cells long.
	 */
	private boolean putWordDLAngle(int r, String word) {
		boolean result = false;
		if (word.length() <= 10-r) {
			int c = 0;
			String column = "";
			for (int i = r; i < 10; i++) {
				column += Letters[i][c];
				c++;
			}
			
			//random start offset along the line
			int n = Tools.GetRndNum(column.length()-word.length(), 0);
			for (int i = n; i < (word.length() + n); i++) {
				if (!column.substring(i, i+1).equals(String.valueOf(' ')) && !column.substring(i, i+1).equals(word.substring(i-n, (i-n)+1))) return result; 
			}
			
			insertWordDLColumn(r, n, word);
			result = true;
		}
		return result;
	}

	/**
	 * Writes letter k into (r+n+k, n+k).
	 */
	private void insertWordDLColumn(int r, int n, String word) {
		int count = n;
		for (int i = r+n; i < r+n+word.length(); i++) {
			Letters[i][count] = word.substring(count-n, (count-n)+1);
			count++;
		}
	}

	/**
	 * Up-right diagonal from the bottom row, column c: cell k is (9-k, c+k), so the line is 10-c
	 * cells long.
	 */
	private boolean putWordURAngle(int c, String word) {
		boolean result = false;
		if (word.length() <= 10-c) {
			int r = 9;
			String column = "";
			for (int i = c; i < 10; i++) {
				column += Letters[r][i];
				r--;
			}
			
			//random start offset along the line
			int n = Tools.GetRndNum(column.length()-word.length(), 0);
			for (int i = n; i < (word.length() + n); i++) {
				if (!column.substring(i, i+1).equals(String.valueOf(' ')) && !column.substring(i, i+1).equals(word.substring(i-n, (i-n)+1))) return result; 
			}
			
			insertWordURColumn(c, n, word);
			result = true;
		}
		return result;
	}

	/**
	 * Writes letter k into (9-n-k, c+n+k), moving up one row for each letter.
	 */
	private void insertWordURColumn(int c, int n, String word) {
		int count = 9-n;
		int countWord = 0;
		for (int i = c+n; i < c+n+word.length(); i++) {
			Letters[count][i] = word.substring(countWord, (countWord)+1);
			count--;
			countWord++;
		}
	}

	/**
	 * Up-right diagonal starting in column 0 at row r: cell k is (r-k, k) and the line is r+1
	 * cells long. Words of length up to r+1 are accepted.
	 */
	private boolean putWordULAngle(int r, String word) {
		boolean result = false;
		if (word.length() <= r+1) {
			int c = 0;
			String column = "";
			for (int i = r; i >= 0; i--) {
				column += Letters[i][c];
				c++;
			}
			
			//random start offset along the line
			int n = Tools.GetRndNum(column.length()-word.length(), 0);
			for (int i = n; i < (word.length() + n); i++) {
				if (!column.substring(i, i+1).equals(String.valueOf(' ')) && !column.substring(i, i+1).equals(word.substring(i-n, (i-n)+1))) return result; 
			}
			
			insertWordULColumn(r, n, word);
			result = true;
		}
		return result;
	}

	/**
	 * Writes letter k into (r-n-k, n+k), moving up from the start cell.
	 */
	private void insertWordULColumn(int r, int n, String word) {
		int count = n;
		int countWord = 0;
		for (int i = r-n; i > r-n-word.length(); i--) {
			Letters[i][count] = word.substring(countWord, (countWord)+1);
			count++;
			countWord++;
		}
	}

	/**
	 * Rows and columns are always 10 cells, so the random offset runs from 0 to 10 minus the word
	 * length; for example, a 7-letter word gets an offset from 0 to 3.
	 */
	private boolean putWordColumn(int c, String word, String column) {
		boolean result = false;
		//random start offset along the line
		int n = Tools.GetRndNum(10-word.length(), 0);
		for (int i = n; i < (word.length() + n); i++) {
			if (!column.substring(i, i+1).equals(String.valueOf(' ')) && !column.substring(i, i+1).equals(word.substring(i-n, (i-n)+1))) return result; 
		}
		
		insertWordColumn(c, n, word);
		result = true;
		return result;
	}
	
	private boolean putWordRow(int r, String word, String row) {
		boolean result = false;
		//random start offset along the line
		int n = Tools.GetRndNum(10-word.length(), 0);
		for (int i = n; i < (word.length() + n); i++) {
			if (!row.substring(i, i+1).equals(String.valueOf(' ')) && !row.substring(i, i+1).equals(word.substring(i-n, (i-n)+1))) return result; 
		}
		
		insertWordRow(r, n, word);
		result = true;
		return result;
	}
	
	/**
	 * Writes letter k into (n+k, c) and logs each cell it writes.
	 */
	private void insertWordColumn(int c, int n, String word) {
		int count = 0;
		Log.v("Insert", "Column");
		Log.v("Insert", "n=" + String.valueOf(n));
		for (int r = n; r < (word.length() + n); r++) {
			Letters[r][c] = word.substring(count, count+1);
			Log.v("Insert", "r=" + String.valueOf(r) + " : c=" + String.valueOf(c) + " : count=" + String.valueOf(count));
			count++;
		}
	}

	private void insertWordRow(int r, int n, String word) {
		int count = 0;
		Log.v("Insert", "Row");
		Log.v("Insert", "n=" + String.valueOf(n));
		for (int c = n; c < (word.length() + n); c++) {
			Letters[r][c] = word.substring(count, count+1);
			Log.v("Insert", "r=" + String.valueOf(r) + " : c=" + String.valueOf(c) + " : count=" + String.valueOf(count));
			count++;
		}
	}

	/**
	 * Joins the column's cells top to bottom; spaces stay in place, so string index equals row
	 * index.
	 */
	private String getColumn(int c) {
		String Column = "";
		for (int r = 0; r < 10; r++) {
			Column += Letters[r][c];
		}
		return Column;
	}
	
	private String getRow(int r) {
		String Row = "";
		for (int c = 0; c < 10; c++) {
			Row += Letters[r][c];
		}
		return Row;
	}
	
	/**
	 * Flags held while UP or MOVE handling runs: MOVE is skipped while upToken is set, and UP
	 * skips its check while moveToken is set.
	 */
	boolean moveToken = false;
	boolean upToken = false;
	
	/**
	 * Scratch reference to the path most recently built; each found word keeps its own Path in
	 * mPath.
	 */
	Path path;
	
	/**
	 * Turns raw touches into start and end cells. A word is marked as soon as a move or a release
	 * lands on the cell that completes it.
	 */
	@Override
	public void TouchEvent(MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		int r, c;
		float tsx, tsy;

		// A press only records the centre and grid position of the touched cell. A press outside
		// the grid leaves the start centre at 0, so checkMarkWord marks nothing from it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			csx = 0;
			csy = 0;
			for (r = 0; r < 10; r++) {
				for (c = 0; c < 10; c++) {
					if (LetBtn[r][c].isClicked(x, y)) {
						csx = LetBtn[r][c].Col + (LetBtn[r][c].bmpWidth/2);
						csy = LetBtn[r][c].Row + (LetBtn[r][c].bmpHeight/2);
						sr = r;
						sc = c;
					}
				}
			}
		} 
		
		// The release checks the final cell, then clears the start centre, so the drag line
		// disappears and a new press is needed.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (!moveToken) {
				upToken = true;
				for (r = 0; r < 10; r++) {
					for (c = 0; c < 10; c++) {
						if (LetBtn[r][c].isClicked(x, y)) {
							cex = LetBtn[r][c].Col + (LetBtn[r][c].bmpWidth/2);
							cey = LetBtn[r][c].Row + (LetBtn[r][c].bmpHeight/2);
							er = r;
							ec = c;
		
							checkMarkWord(csx, csy, cex, cey);
						}
					}
				}
				upToken = false;
			}
			csx = 0;
			csy = 0;
		}

		// Each move re-checks from the pressed cell to the cell under the finger, so a word can be
		// marked in mid-drag; checkMarkWord ignores words already found.
		if (event.getAction() == MotionEvent.ACTION_MOVE && upToken == false) {
			tsx = csx;
			tsy = csy;
			moveToken = true;
			for (r = 0; r < 10; r++) {
				for (c = 0; c < 10; c++) {
					if (LetBtn[r][c].isClicked(x, y)) {
						cex = LetBtn[r][c].Col + (LetBtn[r][c].bmpWidth/2);
						cey = LetBtn[r][c].Row + (LetBtn[r][c].bmpHeight/2);
						er = r;
						ec = c;

						checkMarkWord(tsx, tsy, cex, cey);
					}
				}
			}
			moveToken = false;
		}		
	}

	/**
	 * checkSelection rejects anything that is not a row, a column or a 45° diagonal. checkWord
	 * returns the letters read in a fixed direction, and getWLNumber finds the word either way
	 * round. A word already found is ignored, so its colour and path stay as first marked. A start
	 * centre of 0 means the press missed the grid, so nothing is marked.
	 */
	public void checkMarkWord(float sx, float sy, float ex, float ey) {
		if (sx != 0 && checkSelection()) {
			String word = checkWord();
			if (word.length() > 0) {
				Log.v("CHECKWORD", "True");
				int wlNumber = getWLNumber(word);
				
				if (!WordList[wlNumber].Found) {
					// ONLY IF CHECK WORD IS TRUE *****
					path = new Path();
					// The path is a zero-length segment at the start centre followed by a straight
					// line to the end centre.
					path.moveTo(sx, sy);
					path.lineTo(sx, sy);

					path.lineTo(ex, ey);
					
					//keep the line ends so the mark can be saved
					WordList[wlNumber].csx = sx;
					WordList[wlNumber].csy = sy;
					WordList[wlNumber].cex = ex;
					WordList[wlNumber].cey = ey;
					// Grey is the paint Draw uses for this word's list entry from now on.
					WordList[wlNumber].mPaint.setColor(0xFF888888);//grey

					// The colour row is chosen by wlNumber, the word's slot in the sorted list.
					WordList[wlNumber].ARGB_Red = pColor[wlNumber][0];
					WordList[wlNumber].ARGB_Green = pColor[wlNumber][1];
					WordList[wlNumber].ARGB_Blue = pColor[wlNumber][2];
					WordList[wlNumber].Found = true;
					WordList[wlNumber].pPaint.setARGB(128, pColor[wlNumber][0], pColor[wlNumber][1], pColor[wlNumber][2]);
					WordList[wlNumber].mPath = path;

					Tools.makeToast(thisActivity, WordList[wlNumber].Word);
					// Saved before the game-over check, which then overwrites only the saved flag.
					saveGameSettings();
					checkIfGameOver();
				}
			}
		}
	}

	/**
	 * Does nothing until all 18 words are found. It then clears the saved flag, so a later resume
	 * offers a new game. The dialog either flags a new board for Update or leaves through back
	 * handling.
	 */
	private void checkIfGameOver() {
		for (int i = 0; i < MaxWords; i++) {
			if (!WordList[i].Found) return;
		}

		playSound(playfulID);

		SharedPreferences.Editor editor = GameSettings.edit();
		IsGameSaved = false;
		editor.putBoolean(GamePrefIsGameSaved, IsGameSaved);
	    editor.commit();

	    AlertDialog.Builder bd = new AlertDialog.Builder(thisActivity);
		bd.setCancelable(false);
		bd.setTitle("GAME OVER");
		bd.setMessage("Play a new game?");
        bd.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				isNewGame = true;
				isNewGameTimer = System.currentTimeMillis();
			}
		});
        bd.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, int which) {
				thisActivity.onBackPressed();
			}
        });
        
        final AlertDialog ad = bd.create();
        ad.show();
	}
	
	/**
	 * Returns the first slot whose word equals the text or its reverse, or -1 when none does.
	 */
	private int getWLNumber(String word) {
		String FlipWord = flipWord(word);
		
		for (int i = 0; i < MaxWords; i++) {
			if ((WordList[i].Word.equals(word)) || (WordList[i].Word.equals(FlipWord))) {
				return i;
			}
		}
		Log.v("MATCH WORD", "Bad-Match-Error");
		Log.v("MATCH WORD", word);
		Log.v("MATCH WORD", FlipWord);
		return -1; //Error
	}

	/**
	 * Reads the grid letters between the start cell (sr, sc) and the end cell (er, ec). It returns
	 * them only when matchWord finds them, either way round, in the list. Every branch reads from
	 * the upper end, or from the left end for rows, so the text depends only on the line and not
	 * on the drag direction. For example, start (5,2) and end (2,5) read (2,5), (3,4), (4,3),
	 * (5,2).
	 */
	private String checkWord() {
		String s;
		int r, c;

		// In every diagonal branch, unequal row and column spans return an empty string, so only
		// 45° lines are read.
		if (sr > er) { //lower to upper ^
			if (sc > ec) { //up-left diagonal
				if (sc - ec == sr - er) {
					s = "";
					r = er;
					c = ec;
					while (r <= sr) {
						s += Letters[r][c];
						r++;
						c++;
					}
					// A miss in this branch falls through to the empty return at the end of the
					// method.
					if (matchWord(s)) return s;
				}
				else {
					return "";
				}
			}
			else if (sc < ec) { //up-right diagonal
				if (ec - sc == sr - er) {
					s = "";
					r = er;
					c = ec;
					while (r <= sr) {
						s += Letters[r][c];
						r++;
						c--;
					}
					if (!matchWord(s)) s = "";
					return s;
				}
				else {
					return "";
				}
			}
			else if (sc == ec) { //column, upwards
				if (sr != er) {
					s = "";
					r = er;
					c = sc;
					while (r <= sr) {
						s += Letters[r][c];
						r++;
					}
					if (!matchWord(s)) s = "";
					return s;
				}
				else {
					return "";
				}
			}
		}
		else if (sr < er) { //upper to lower
			if (sc > ec) { //down-left diagonal
				if (sc - ec == er - sr) {
					s = "";
					r = sr;
					c = sc;
					while (r <= er) {
						s += Letters[r][c];
						r++;
						c--;
					}
					if (!matchWord(s)) s = "";
					return s;
				}
				else {
					return "";
				}
			}
			else if (sc < ec) { //down-right diagonal
				if (ec - sc == er - sr) {
					s = "";
					r = sr;
					c = sc;
					while (r <= er) {
						s += Letters[r][c];
						r++;
						c++;
					}
					if (!matchWord(s)) s = "";
					return s;
				}
				else {
					return "";
				}
			}
			else if (sc == ec) { //column, downwards
				if (sr != er) {
					s = "";
					r = sr;
					c = sc;
					while (r <= er) {
						s += Letters[r][c];
						r++;
					}
					if (!matchWord(s)) s = "";
					return s;
				}
				else {
					return "";
				}
			}
		}
		else if (sr == er) { //Row
			if (sc > ec) { //Right to Left
				s = "";
				r = sr;
				c = ec;
				while (c <= sc) {
					s += Letters[r][c];
					c++;
				}
				if (!matchWord(s)) s = "";
				return s;
			}
			else if (sc < ec) { //Left to Right
				s = "";
				r = sr;
				c = sc;
				while (c <= ec) {
					s += Letters[r][c];
					c++;
				}
				if (!matchWord(s)) s = "";
				return s;
			}
		}
		
		return "";
	}

	/**
	 * Linear search comparing each slot's word with the text and with its reverse.
	 */
	private boolean matchWord(String s) {
		Log.v("MATCH WORD", s);
		for (int i = 0; i < MaxWords; i++) {
			if (WordList[i].Word.equals(s) || WordList[i].Word.equals(flipWord(s))) {
				Log.v("MATCH WORD", "Good-Match");
				return true;
			}
		}
		Log.v("MATCH WORD", "No-Match");
		return false;
	}

	/**
	 * Applies the same shape tests as checkWord: a diagonal must have equal row and column spans,
	 * and a single cell fails. Every row selection with two different columns passes.
	 */
	private boolean checkSelection() {
		boolean result = true;
		
		if (sr > er) { //lower to upper ^
			if (sc > ec) { //up-left diagonal
				if (sc - ec == sr - er) {
					result = true;
				}
				else {
					result = false;
				}
			}
			else if (sc < ec) { //up-right diagonal
				if (ec - sc == sr - er) {
					result = true;
				}
				else {
					result = false;
				}
			}
			else if (sc == ec) { //column
				if (sr != er) {
					result = true;
				}
				else {
					result = false;
				}
			}
		}
		else if (sr < er) { //upper to lower
			if (sc > ec) { //down-left diagonal
				if (sc - ec == er - sr) {
					result = true; 
				}
				else {
					result = false;
				}
			}
			else if (sc < ec) { //down-right diagonal
				if (ec - sc == er - sr) {
					result = true;
				}
				else {
					result = false;
				}
			}
			else if (sc == ec) { //column
				if (sr != er) {
					result = true;
				}
				else {
					result = false;
				}
			}
		}
		else if (sr == er) { //Row
			if (sc == ec) { //single letter
				result = false;
			}
		}
		 
		return result;
	}
	
	/**
	 * Regeneration waits more than 250 ms after the request, and Draw keeps showing the loading
	 * text meanwhile. The flag is cleared before initNewGame, so one request builds one board.
	 */
	@Override
	public void Update() {
		if (isNewGame && (System.currentTimeMillis()-isNewGameTimer > 250)) {
			isNewGame = false;
			initNewGame();
		}
	}
	 
	/**
	 * Draws the background first, then either the loading text alone or, in this order, the grid
	 * backing, letter tiles, word list, live drag line and found-word paths. Marks therefore sit
	 * above the letters.
	 */
	@Override
	public void Draw(Canvas canvas) {
		// The rainbow bitmap is stretched to the full original screen size.
		canvas.drawBitmap(bgRainbowPat, 
							new Rect(0, 0, bgRainbowPat.getWidth(), bgRainbowPat.getHeight()), 				
							new Rect(0, 0, orgWidth, orgHeight), new Paint());
		if (isNewGame || isLoading) {
			Paint pt = new Paint();
			pt.setTypeface(fontLType);
			pt.setTextSize(16*ScaleX);
			pt.setColor(0xFF000000);

			canvas.drawText("Loading...", (orgWidth-pt.measureText("Loading..."))/2, orgHeight/2, pt);
			return;
		}
				
		int r, c;
		int cOffSet = (stdWidth-(letSize*10))/2;
		
		canvas.drawBitmap(bgBmpWords, cOffSet*ScaleX,235*ScaleY, new Paint());
		canvas.drawBitmap(bgBmp, cOffSet*ScaleX, 40*ScaleY, new Paint());
		
		for (r = 0; r < 10; r++) {
			for (c = 0; c < 10; c++) {
				// Each tile bitmap is rebuilt from the current letter on every frame.
				LetBtn[r][c].draw(GetLetBmp(Letters[r][c]), canvas);
			}
		}

		Paint pt = new Paint();
		pt.setTextSize(10*ScaleX);
		pt.setColor(0xFFFFFFFF);
		pt.setTypeface(fontLType);
		pt.setStrikeThruText(false);
		
		// Three columns of six entries, 11 units apart. With the list sorted longest first, the
		// first column holds the longest words.
		drawSomeText(canvas, 25, 254, WordList[0], pt);
		drawSomeText(canvas, 25, 265, WordList[1], pt);
		drawSomeText(canvas, 25, 276, WordList[2], pt);
		drawSomeText(canvas, 25, 287, WordList[3], pt);
		drawSomeText(canvas, 25, 298, WordList[4], pt);
		drawSomeText(canvas, 25, 309, WordList[5], pt);

		drawSomeText(canvas, 105, 254, WordList[6], pt);
		drawSomeText(canvas, 105, 265, WordList[7], pt);
		drawSomeText(canvas, 105, 276, WordList[8], pt);
		drawSomeText(canvas, 105, 287, WordList[9], pt);
		drawSomeText(canvas, 105, 298, WordList[10], pt);
		drawSomeText(canvas, 105, 309, WordList[11], pt);

		drawSomeText(canvas, 180, 254, WordList[12], pt);
		drawSomeText(canvas, 180, 265, WordList[13], pt);
		drawSomeText(canvas, 180, 276, WordList[14], pt);
		drawSomeText(canvas, 180, 287, WordList[15], pt);
		drawSomeText(canvas, 180, 298, WordList[16], pt);
		drawSomeText(canvas, 180, 309, WordList[17], pt);

		pt.setColor(0xFF0000FF);
		pt.setAlpha(100);

		// The drag line appears only while a press is live and the finger has reached a cell.
		if(csx != 0 && csy != 0 && cex != 0 && cey != 0) {
			canvas.drawLine(csx, csy, cex, cey, mPaint); 
		}
		
		// Found paths are drawn last, over the tiles, each in its own half-transparent colour.
		for (int i = 0; i < MaxWords; i++) {
			if (WordList[i].Found) {
				canvas.drawPath(WordList[i].mPath, WordList[i].pPaint);
			}
		}
	}
	
	/**
	 * Draws the entry at standard coordinates scaled to the screen, using the paint of the list
	 * slot that holds the word; checkMarkWord turns that paint grey once the word is found.
	 */
	public void drawSomeText(Canvas canvas, int col, int row, Word word, Paint p) {
		canvas.drawText(word.Word, col*ScaleX, row*ScaleY, WordList[getWLNumber(word.Word)].mPaint);
	}
	
	/**
	 * Renders one letter on a white tile the size of a cell. The letter is centred horizontally by
	 * its measured width, and its baseline sits at the tile's middle plus half the glyph height.
	 * For example, a 20-pixel tile and a 12-pixel glyph put the baseline at 10+6 = 16.
	 */
	private Bitmap GetLetBmp(String letter) {
		Bitmap bmp = Bitmap.createBitmap((int)(letSize*ScaleX), (int)(letSize*ScaleY), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		Paint pt = new Paint();
		pt.setColor(0xFFFFFFFF);
		pt.setTypeface(fontLType);
		pt.setTextSize(16*ScaleX);
		canvas.drawRect(rect, pt);
		
		pt.setColor(0xFF000000);
		float tw = pt.measureText(letter);
		Rect rect1 = new Rect(0,0,0,0);
		pt.getTextBounds(letter, 0, letter.length(), rect1);
		int th = rect1.height();
		canvas.drawText(letter, (int)((bmp.getWidth()-tw)/2), (bmp.getHeight()/2)+(th/2), pt);
		
		return bmp;
	}
	
	/**
	 * Counts the lines in the dictionary resource; a read error returns the lines counted so far.
	 */
	public int getTotalWords() {
		InputStream input;
		input = thisActivity.getResources().openRawResource(R.raw.dictionary);
		DataInputStream dataIO = new DataInputStream(input);
		int count = 0;
		try {
			// Each line counts once, including blank lines.
			while ((dataIO.readLine()) != null){ 
				count++;
			}
			dataIO.close();
			input.close();
		} catch (IOException e) {
		}
		return count;
	}

	/**
	 * Reads the same resource again and stores each line uppercased and trimmed, in file order. It
	 * relies on getTotalWords having sized WordDB to the same line count.
	 */
	public void loadDB() {
		InputStream input;
		input = thisActivity.getResources().openRawResource(R.raw.dictionary);
		DataInputStream dataIO = new DataInputStream(input);
		String Line = "";
		int count = 0;
		 
		try {
			while ((Line = dataIO.readLine()) != null){ 
				Line = Line.toUpperCase();
				WordDB[count] = Line.trim();
				count++;
			}
			dataIO.close();
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the entry only when it has exactly size characters and is not already in the list;
	 * for example, size 5 skips a 6-letter entry. An empty return tells addWordSize to move on to
	 * the next entry.
	 */
	public String getNextWord(int iNext, int size) {
		if (WordDB[iNext].length() == size && !checkIfRepeat(WordDB[iNext])) {
			return (WordDB[iNext]);
		}
		else {
			return "";
		}
	}

	/**
	 * Exact comparison with every slot, so the same word is never placed twice on one board.
	 */
	private boolean checkIfRepeat(String string) {
		for (int i = 0; i < MaxWords; i++) {
			if (WordList[i].Word.equals(string)) return true;
		}
		return false;
	}
		
	/**
	 * Rewrites the whole save: letters, the saved flag, and each word with its found state, path
	 * ends and colour.
	 */
	private void saveGameSettings() {
		SharedPreferences.Editor editor = GameSettings.edit();
		// clear removes every key, including the sound level, which is why that key is written
		// again below.
		editor.clear();
	    		
		IsGameSaved = true;
		editor.putBoolean(GamePrefIsGameSaved, IsGameSaved);
		editor.putString(GamePrefSoundLevel, soundLevel.toString());

		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				editor.putString(SaveLetters[r][c], Letters[r][c]);
			}
		}
		
		for (int i = 0; i < MaxWords; i++) {
			editor.putString(SaveWord[i], WordList[i].Word);
			editor.putBoolean(SaveFound[i], WordList[i].Found);
			editor.putFloat(SaveStartPath[i][0], WordList[i].csx);
			editor.putFloat(SaveStartPath[i][1], WordList[i].csy);
			editor.putFloat(SaveEndPath[i][0], WordList[i].cex);
			editor.putFloat(SaveEndPath[i][1], WordList[i].cey);
			editor.putInt(SaveColorsARGB[i][0], WordList[i].ARGB_Red);
			editor.putInt(SaveColorsARGB[i][1], WordList[i].ARGB_Green);
			editor.putInt(SaveColorsARGB[i][2], WordList[i].ARGB_Blue);
		}
	    editor.commit();
	}
	
	/**
	 * Reads the sound level and the saved flag. When a save exists, it rebuilds the letters, tile
	 * slots and all 18 words, keeping defaults for any missing key, and returns whether a board
	 * was restored.
	 */
	private boolean loadGameSettings() {
		if (GameSettings.contains(GamePrefSoundLevel)) {
			String sound = GameSettings.getString(GamePrefSoundLevel, SoundLevel.On.toString());
			// A stored value that matches neither On nor Off leaves soundLevel as it was.
			if (sound.equals(SoundLevel.On.toString())) {
				soundLevel = SoundLevel.On;
			}
			else if (sound.equals(SoundLevel.Off.toString())) {
				soundLevel = SoundLevel.Off;
			}
		}
		else {
			soundLevel = SoundLevel.On;
		}
		
		// A missing flag counts as no save.
		if (GameSettings.contains(GamePrefIsGameSaved)) {
			IsGameSaved = GameSettings.getBoolean(GamePrefIsGameSaved, false);
		}
		else {
			IsGameSaved = false;
		}
		
		if (IsGameSaved) { //restore the saved board
			int r, c;
			int cOffSet = (stdWidth-(letSize*10))/2;
			for (r = 0; r < 10; r++) {
				for (c = 0; c < 10; c++) {
					// A cell whose key is missing keeps its previous letter and slot.
					if (GameSettings.contains(SaveLetters[r][c])) {
						Letters[r][c] = GameSettings.getString(SaveLetters[r][c], "");
						LetBtn[r][c] = new ButtonSlot(thisActivity, GetLetBmp(Letters[r][c]), (letSize*c)+cOffSet, (letSize*r)+40, letSize, letSize);
					}
				}
			}
			
			for (int i = 0; i < MaxWords; i++) {
				WordList[i] = new Word(thisActivity);

				if (GameSettings.contains(SaveWord[i])) {
					WordList[i].Word = GameSettings.getString(SaveWord[i], "");
				}
				
				if (GameSettings.contains(SaveFound[i])) {
					WordList[i].Found = GameSettings.getBoolean(SaveFound[i], false);
				}

				if (GameSettings.contains(SaveStartPath[i][0])) {
					WordList[i].csx = GameSettings.getFloat(SaveStartPath[i][0], 0);
				}
				
				if (GameSettings.contains(SaveStartPath[i][1])) {
					WordList[i].csy = GameSettings.getFloat(SaveStartPath[i][1], 0);
				}

				if (GameSettings.contains(SaveEndPath[i][0])) {
					WordList[i].cex = GameSettings.getFloat(SaveEndPath[i][0], 0);
				}

				if (GameSettings.contains(SaveEndPath[i][1])) {
					WordList[i].cey = GameSettings.getFloat(SaveEndPath[i][1], 0);
				}

				if (GameSettings.contains(SaveColorsARGB[i][0])) {
					WordList[i].ARGB_Red = GameSettings.getInt(SaveColorsARGB[i][0], 0);
				}

				if (GameSettings.contains(SaveColorsARGB[i][1])) {
					WordList[i].ARGB_Green = GameSettings.getInt(SaveColorsARGB[i][1], 0);
				}

				if (GameSettings.contains(SaveColorsARGB[i][2])) {
					WordList[i].ARGB_Blue = GameSettings.getInt(SaveColorsARGB[i][2], 0);
				}

				// Paths are rebuilt from the saved centres even for words not yet found; Draw
				// paints them only for found words.
				path = new Path();
				path.moveTo(WordList[i].csx, WordList[i].csy);
				path.lineTo(WordList[i].csx, WordList[i].csy);
				path.lineTo(WordList[i].cex, WordList[i].cey);

				// Found words get their grey list paint back; words not found keep the paint their
				// new Word object starts with.
				if (WordList[i].Found) WordList[i].mPaint.setColor(0xFF888888); //grey
				WordList[i].pPaint.setARGB(128, WordList[i].ARGB_Red, WordList[i].ARGB_Green, WordList[i].ARGB_Blue);
				WordList[i].mPath = path;
			}
			return true;
		}
		else {
			return false;
		}		
	}
	
	/**
	 * Applies the same sound-level rules as loadGameSettings without touching the board; the
	 * constructor calls it before any game is loaded.
	 */
	private void loadSoundLevel() {
		if (GameSettings.contains(GamePrefSoundLevel)) {
			String sound = GameSettings.getString(GamePrefSoundLevel, SoundLevel.On.toString());
			if (sound.equals(SoundLevel.On.toString())) {
				soundLevel = SoundLevel.On;
			}
			else if (sound.equals(SoundLevel.Off.toString())) {
				soundLevel = SoundLevel.Off;
			}
		}
		else {
			soundLevel = SoundLevel.On;
		}
	}
}
