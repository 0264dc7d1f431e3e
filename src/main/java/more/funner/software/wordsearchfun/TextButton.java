/*
 * A text label drawn on a Canvas that also acts as a tap target. Its position and text size are
 * scaled by the inherited ScaleX and ScaleY. Every change to the text or font remeasures Width,
 * Height and rect, and isClick uses them to hit-test a tap against the last drawn position. When
 * flashing is on, draw hides and shows the text in turns.
 */
package more.funner.software.wordsearchfun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class TextButton extends GameSetup {

	public Paint paint;
	public String Text;
	public boolean Locked = false;
	public int Height, Width, Col, Row;
		
	private boolean Flash = false;
	private boolean FlashOnOff = false;
	/**
	 * Time of the last flash toggle in milliseconds; draw compares it with the current time.
	 */
	private long FlashCount = System.currentTimeMillis(); 
	/**
	 * Text bounds relative to the baseline at Row; top is usually negative because glyphs rise
	 * above the baseline.
	 */
	public Rect rect;


	public TextButton(Context context, String Text, Typeface TextTypeface, 
			float TextSize, int Color, int Col, int Row) {
		super(context);
		
		this.Text = Text;
		paint = new Paint();
		paint.setTypeface(TextTypeface);
		// Text size scales with screen width; a size of 20 with ScaleX 1.5 gives 30.
		paint.setTextSize(ScaleX * TextSize);
		paint.setColor(Color);
		
		Width = (int)paint.measureText(Text);
		
		rect = new Rect(0, 0, 0, 0);
		
		paint.getTextBounds(Text, 0, Text.length(), rect);
		
		Height = rect.height();
		// Col and Row are the scaled x and baseline y passed to drawText.
		this.Col = (int)(ScaleX * Col);
		this.Row = (int)(ScaleY * Row);
		

		
	}


	public void changeFont(Typeface TextTypeface) {
		paint.setTypeface(TextTypeface);
		
		Width = (int)paint.measureText(Text);
		
		rect = new Rect(0, 0, 0, 0);
		
		paint.getTextBounds(Text, 0, Text.length(), rect);
		
		Height = rect.height();

	}
	

	public void setARGB(int a, int red, int green, int blue) {

		paint.setARGB(a, red, green, blue);

	}


	public void setColor(int Color) {

		paint.setColor(Color);

	}
	
	public void setText(String Text) {

		this.Text = Text;
		
		Width = (int)paint.measureText(Text);
		
		rect = new Rect(0, 0, 0, 0);
		
		paint.getTextBounds(Text, 0, Text.length(), rect);
		
		Height = rect.height();

	}


	public void draw(Canvas g) {

		if(Flash) {
			
			// Toggles visibility once more than 500 ms have passed, so the text blinks only as
			// often as draw is called.
			if(System.currentTimeMillis() - FlashCount > 500) {
				if(FlashOnOff)
					FlashOnOff = false;
				else
					FlashOnOff = true;
				
				FlashCount = System.currentTimeMillis();
				
			}
			if(FlashOnOff)
				g.drawText(Text, Col, Row, paint);
			
		}
		
		else

			g.drawText(Text, Col, Row, paint);

	}
	
	/**
	 * Swaps in Font for one draw and then restores the old font; changeFont remeasures each time,
	 * so Width and rect match the old font again afterwards.
	 */
	public void draw(Canvas g, Typeface Font) {
		Typeface oldFont = paint.getTypeface();

		changeFont(Font);
		g.drawText(Text, Col, Row, paint);
		changeFont(oldFont);
		
	}
	
	/**
	 * Stores the raw coordinates so that later isClick calls test against where the text was last
	 * drawn.
	 */
	public void drawNoScale(Canvas g, int Col, int Row) {
		
		this.Col = Col;
		this.Row = Row;
		g.drawText(Text, Col, Row, paint);

	}
	
	public void drawScale(Canvas g, int Col, int Row) {
		
		this.Col = (int)(ScaleX * Col);
		this.Row = (int)(ScaleY * Row);
		g.drawText(Text, this.Col, this.Row, paint);

	}

	public boolean isLocked() {

		return Locked;

	}
	
	/**
	 * Hit-tests the text box, inclusive on all edges. For example, Row 100 with rect.top -20 and
	 * rect.bottom 5 accepts Y from 80 to 105.
	 */
	public boolean isClick( int X, int Y) {
		
		if (X >= Col
				&& X <= Col + Width
				&& Y >= Row+rect.top
				&& Y <= Row + rect.bottom)
			
			return true;

		else 
			return false;

	}

	public void startFlash() {

		Flash = true;
		FlashOnOff = true;
		FlashCount = System.currentTimeMillis();
		
	}
		
	public void stopFlash() {
		
		Flash = false;
		FlashOnOff = false;
		
	}
	
};
