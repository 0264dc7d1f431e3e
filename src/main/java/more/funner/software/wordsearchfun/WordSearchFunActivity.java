/*
 * Hosts the game screen: a full-screen layout holding a GameEngineView, whose engine is started as
 * a new or continued game according to the Intent's "NewGame" extra. It also loads notification,
 * icon and banner ads, and it keeps the screen on by acquiring a wake lock in onResume and
 * releasing it in onPause. The banner controller is created in a posted Runnable after the layout
 * is attached, and onDestroy tears it down.
 */
package more.funner.software.wordsearchfun;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.Leadbolt.AdController;

public class WordSearchFunActivity extends Activity {
	
	private GameEngineView geView;
	private PowerManager.WakeLock wakeLock;
	private PowerManager powerManager;
	private RelativeLayout rl;
	private AdController myController;
	/**
	 * Set from the Intent in onCreate and passed to startGame; true starts a new game.
	 */
	private boolean NewGame = true;
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		//LeadBolt notification ad
		AdController notifyManager = new AdController(getApplicationContext(), "YOUR_NOTIFICATION_AD_ID");
		notifyManager.loadNotification();
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		
		String myAdId = "YOUR_ICON_AD_ID";
        // The large icon ad is used only at a width of 468 pixels or more.
        if (screenWidth >= 468) {
                // load 468x60 icon
                myAdId = "YOUR_LARGE_ICON_AD_ID";
        }
        
		AdController manager = new AdController(getApplicationContext(), myAdId);
		manager.loadIcon();  
		
		// The launching Intent must carry extras, since getExtras() returns null when there are
		// none and the call would then throw.
		NewGame = getIntent().getExtras().getBoolean("NewGame");
		
		// Stops the screen from turning off
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "My Lock");		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		rl = new RelativeLayout(this);
		rl.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		geView = new GameEngineView(this,null);
		
		// The game is started before the view is added to the layout and shown.
		geView.gEngine.startGame(NewGame);
		rl.addView(geView);
		
		setContentView(rl);
		
			        
            final Activity activity = this;            
            
            // Leadbolt Ad
            rl.post(new Runnable() 
            {
                    public void run() 
                    {
                            // Create the controller, larger ad on wide screens
                            if (activity.getWindowManager().getDefaultDisplay().getWidth() >= 468)
                            {
                            	myController = new AdController(activity,
                              			"YOUR_LARGE_BANNER_AD_ID");
                            	
                            }
                            else
                            	myController = new AdController(activity,
                            			"YOUR_BANNER_AD_ID");
                            
                            // Enable so it doesn't lock up Android
                            myController.setAsynchTask(true);
                            
                            // Show the ad
                            myController.loadAd();
                                    
                    }
            });

	}
	
	@Override
	public void onDestroy() {

		myController.destroyAd();
		super.onDestroy();
	}	
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Ends the activity explicitly after the default back handling.
		finish();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// The catch also covers a release while the lock isn't held, which throws at runtime.
		try {
			wakeLock.release();
			
		}
		
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		
		try {
					
			wakeLock.acquire();
		}
		
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
