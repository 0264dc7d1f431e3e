package more.funner.software.wordsearchfun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * One letter cell of the board. It is given in layout units and keeps Col, Row, bmpWidth and
 * bmpHeight in screen pixels.
 */
public class ButtonSlot extends GameSetup {

	public int Col, Row, bmpWidth, bmpHeight;

	public ButtonSlot(Context context, Bitmap bmp, int Col, int Row, int Width, int Height) {
		super(context);
		this.Col = (int)(ScaleX * Col);
		this.Row = (int)(ScaleY * Row);
		bmpWidth = (int)(ScaleX * Width);
		bmpHeight = (int)(ScaleY * Height);
	}

	public boolean isClicked(int x, int y) {
		return x >= Col && x < Col + bmpWidth && y >= Row && y < Row + bmpHeight;
	}

	public void draw(Bitmap bmp, Canvas canvas) {
		canvas.drawBitmap(bmp, Col, Row, null);
	}

}
