/*
 * Shows a full-screen menu of three text buttons over a stretched background. Lifting a finger on
 * New Game or Continue opens WordSearchFunActivity, and a boolean NewGame extra tells the two
 * apart. Lifting it on Settings opens SettingsActivity.
 */
package more.funner.software.wordsearchfun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher: New Game, Continue and Settings drawn on the game's background.
 */
public class MainMenuActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so the title and full-screen
		// flags are set first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(new MenuView(this));
	}

	private class MenuView extends View {

		private Bitmap bgRainbowPat;
		private TextButton[] buttons;

		public MenuView(Context context) {
			super(context);
			bgRainbowPat = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow);
			Typeface tf = Typeface.createFromAsset(getAssets(), "verdanab.ttf");
			buttons = new TextButton[] {
					new TextButton(context, "New Game", tf, 24, Color.BLACK, 50, 160),
					new TextButton(context, "Continue", tf, 24, Color.BLACK, 50, 210),
					new TextButton(context, "Settings", tf, 24, Color.BLACK, 50, 260) };
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// A null source rect takes the whole bitmap, stretched to the view's current size.
			canvas.drawBitmap(bgRainbowPat, null, new Rect(0, 0, getWidth(), getHeight()), null);
			for (TextButton button : buttons) button.draw(canvas);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only the lift acts. Returning true for every event keeps the gesture's later events
			// coming to this view after the down.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int x = (int)event.getX();
				int y = (int)event.getY();
				if (buttons[0].isClick(x, y) || buttons[1].isClick(x, y)) {
					// New Game asks to start afresh; Continue resumes the saved game.
					Intent intent = new Intent(MainMenuActivity.this, WordSearchFunActivity.class);
					// This is true only for a tap on New Game; a tap on Continue fails this check
					// and sends false.
					intent.putExtra("NewGame", buttons[0].isClick(x, y));
					startActivity(intent);
				}
				else if (buttons[2].isClick(x, y)) {
					startActivity(new Intent(MainMenuActivity.this, SettingsActivity.class));
				}
			}
			return true;
		}
	}

}
