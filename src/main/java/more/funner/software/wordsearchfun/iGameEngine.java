package more.funner.software.wordsearchfun;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * What GameEngineView drives: Init once, then Update and Draw on every frame, and each touch.
 */
public interface iGameEngine {

	void Init();

	void Update();

	void Draw(Canvas canvas);

	void TouchEvent(MotionEvent event);

}
