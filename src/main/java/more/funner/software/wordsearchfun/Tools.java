/*
 * Static helpers for games: random shuffles and ranges from a single Random shared by all callers,
 * which Randomize reseeds, plus Paint, toast and sleep shortcuts. Both shuffles place numbers by
 * drawing random slot indexes with GetRndNum and retrying until they hit a slot still holding 0.
 */
package more.funner.software.wordsearchfun;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Random;

public class Tools {

	/**
	 * Seeded from the clock at class load, and replaced whenever Randomize is called.
	 */
	private static Random randomGenerator = new Random(System.currentTimeMillis());


	/**
	 * Returns a new array holding the values of Numbers in random order; Numbers must not be
	 * empty, since nextInt(0) throws.
	 */
	public static int[] RandomizeNumbers(int[] Numbers, boolean Randomize) {

		int[] TempSetOfNumbers = new int[Numbers.length];

		int Counter = 0;

		if(Randomize)
			Randomize();

		for (int i = 0; i < TempSetOfNumbers.length; i++) 
			TempSetOfNumbers[i] = 0;



		// Puts each number into a random free slot
		while (true) {
			
			// Draws any index from 0 to length-1 and retries on an occupied slot, so late
			// placements may take many draws.
			int RandomNumber = GetRndNum(TempSetOfNumbers.length - 1,0);

			if (TempSetOfNumbers[RandomNumber] == 0) {

				TempSetOfNumbers[RandomNumber] = Numbers[Counter];
				Counter++;

				if (Counter >= TempSetOfNumbers.length)

					break;

			}

		}

		return TempSetOfNumbers;
	}

	
	/**
	 * Places the values StartingNumber to StartingNumber+NumbersInSet-1 at random in slots from
	 * StartingNumber on. For example, with 3 and 1 the values 1, 2 and 3 land in slots 1 to 3 and
	 * slot 0 stays 0; if Emptys is false the leading slots are dropped, giving something like
	 * {2,3,1}.
	 */
	public static int[] RandomizeNumbers(int NumbersInSet, int StartingNumber, boolean Randomize, boolean Emptys) {

		int Counter = StartingNumber;
		int[] TempSetOfNumbers = new int[NumbersInSet + StartingNumber];

		if(Randomize)
			Randomize();

		for (int i = 0; i < TempSetOfNumbers.length; i++) 
			TempSetOfNumbers[i] = 0;



		// Puts each number into a random free slot at or after StartingNumber
		while (true) {
			
			int RandomNumber = GetRndNum(TempSetOfNumbers.length - 1,StartingNumber);

			if (TempSetOfNumbers[RandomNumber] == 0) {

				TempSetOfNumbers[RandomNumber] = Counter;
				Counter++;

				// Counter reaches the array length just after the last value is placed.
				if (Counter > TempSetOfNumbers.length - 1) {
				
					
					if(Emptys == false) {
						
						int TempSetOfNumbers2[] = new int[NumbersInSet];
						
						for(int i = 0; i < NumbersInSet; i++) {
						
							TempSetOfNumbers2[i] = TempSetOfNumbers[i + StartingNumber] ;
							
						}
						
						TempSetOfNumbers = TempSetOfNumbers2;
						
						
					}
						
					
					break;

				}

			}

		}

		return TempSetOfNumbers;
	}

	public static void Randomize(){
		Randomize(System.currentTimeMillis());
	}

	public static void Randomize( long Seed) {
		randomGenerator = new Random(Seed);
	}

	/**
	 * Returns a number in the inclusive range from LowestNumber to HighestNumber; for example, (5,
	 * 2) gives 2 to 5 from nextInt(4)+2.
	 */
	public static int GetRndNum(int HighestNumber, int LowestNumber) {

		// generate a random number
		return randomGenerator.nextInt(HighestNumber + 1 - LowestNumber) + LowestNumber;

	}

    public static Paint GetPaint(int color, float pointSize, Typeface typeFace) {
    	
    	Paint paint = new Paint();
    	
    	paint.setColor(color);
    	paint.setTextSize(pointSize);
    	paint.setTypeface(typeFace);
    	
    	
    	
        return paint;
       
    }
    
    
    public static void makeToast(Context context, String text ) {
    	
    	Toast msg = Toast.makeText(context, text , Toast.LENGTH_SHORT);  
		// Centers the toast and halves its default offsets.
		msg.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, msg.getXOffset()/2, msg.getYOffset()/2);
		msg.show();
    }
    /**
     * Sleeps the calling thread for time milliseconds; an interrupt is printed and not passed on.
     */
    public static void Pause(Thread thread, long time) {
    	
    	try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    	
    }
}
