/*
 * Holds one word with its found flag, two paints and a path with start and end coordinates, which
 * other code fills in. It extends GameSetup for its inherited ScaleX and activity. Both paints are
 * sized by screen width.
 */
package more.funner.software.wordsearchfun;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

public class Word extends GameSetup {
	public String Word = "";
	public boolean Found = false;
	public Paint mPaint, pPaint;
	public Path mPath;
	public float csx, csy, cex, cey;
	public int ARGB_Red, ARGB_Green, ARGB_Blue;
    private Typeface fontType;

	
	
	public Word(Context context) {
		
		super(context);
		csx = 0;
		csy = 0;
		cex = 0;
		cey = 0;
		mPath = new Path();
		mPaint = new Paint();
		pPaint = new Paint();
		ARGB_Red = 0;
		ARGB_Green = 0;
		ARGB_Blue = 0;
		
		// A new Typeface is loaded from the asset for every Word that is built.
		fontType = Typeface.createFromAsset(thisActivity.getAssets(), "arialbd.ttf");
		
		mPaint.setTextSize(ScaleX * 10);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrikeThruText(false);
		mPaint.setTypeface(fontType);
		
		
		pPaint.setDither(true);
		pPaint.setColor(Color.YELLOW);
		pPaint.setStyle(Paint.Style.STROKE);
		pPaint.setStrokeJoin(Paint.Join.ROUND);
		pPaint.setStrokeCap(Paint.Cap.ROUND);
		// A wide, half-transparent (alpha 128 of 255) yellow stroke with round ends and joins,
		// scaled like the text.
		pPaint.setStrokeWidth(ScaleX * 16);
		pPaint.setAlpha(128);
		
	}
	
}
