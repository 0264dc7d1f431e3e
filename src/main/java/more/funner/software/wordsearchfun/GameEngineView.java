package more.funner.software.wordsearchfun;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the game: each frame updates and draws the engine, then asks for the next frame.
 */
public class GameEngineView extends View {

	public GameEngine gEngine;

	public GameEngineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gEngine = new GameEngine(context);
		// The dictionary is loaded before a board can be built.
		gEngine.Init();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		gEngine.Update();
		gEngine.Draw(canvas);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gEngine.TouchEvent(event);
		return true;
	}

}
