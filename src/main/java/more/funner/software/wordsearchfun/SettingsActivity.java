/*
 * Shows the sound settings screen and stores the choice as "On" or "Off" in the
 * "GameWordSearchFun" preferences under the "SoundLevel" key. onCreate loads ads, the click sound
 * and the wake lock, then builds the screen and calls loadSoundLevel to check the radio button
 * that matches the stored value. Radio buttons only play the click, and playSound stays silent
 * while soundLevel is Off. Ok reads the checked button's label into soundLevel, saves it and shows
 * a dialog whose button closes the screen; Cancel closes without saving. The wake lock is acquired
 * in onResume and released in onPause.
 */
package more.funner.software.wordsearchfun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Leadbolt.AdController;

import java.io.IOException;

public class SettingsActivity extends Activity {
	
	private PowerManager.WakeLock wakeLock;
	private PowerManager powerManager;
	private TextView tvTitle;
	private RadioGroup groupSound;
	private RadioButton rbOn;
	private RadioButton rbOff;
	private Button btnOk;
	private Button btnCancel;
	/**
	 * Starts as On, and loadSoundLevel or the Ok button can then change it; playSound reads it on
	 * every click.
	 */
	public SoundLevel soundLevel = SoundLevel.On;
	public SoundPool soundPool;
	/**
	 * Stays -1 if the ".wav" asset can't be opened, because loadSound returns -1 on an
	 * IOException.
	 */
	public int smoothclickID = -1;
	public static final String GamePrefs = "GameWordSearchFun";
	public SharedPreferences GameSettings;
	private AssetManager assetManager;
	public static final String GamePrefSoundLevel = "SoundLevel";
	private RelativeLayout rl;
	private AdController myController;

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
        if (screenWidth >= 468) {
                // load 468x60 icon
                myAdId = "YOUR_LARGE_ICON_AD_ID";
        }
        
		AdController manager = new AdController(getApplicationContext(), myAdId);
		manager.loadIcon();  

		// Mode 0 is MODE_PRIVATE, so only this app can read the stored sound choice.
		GameSettings = getSharedPreferences(GamePrefs, 0);
				
		assetManager = getAssets();
		// At most 20 sounds can play at once, on the music stream, so the volume keys for media
		// set their loudness.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		
		smoothclickID = loadSound("smoothclick");
		
		
		// Stops the screen from turning off
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "My Lock");		
		
		// Must run before setContentView, because a window feature can't be requested once content
		// exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings);
		
		rl = findViewById(R.id.rlSettingsID1);
		 
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"verdanab.ttf");
		
		tvTitle = findViewById(R.id.tvTitle);
		groupSound = findViewById(R.id.groupSound);
		rbOn = findViewById(R.id.rbOn);
		rbOff = findViewById(R.id.rbOff);
		btnOk = findViewById(R.id.btnOk);
		btnCancel = findViewById(R.id.btnCancel);
		
		tvTitle.setTypeface(tf);
		rbOn.setTypeface(tf);
		rbOff.setTypeface(tf);
		
		// Checking On first gives the default for a missing key; loadSoundLevel then checks Off if
		// "Off" is stored.
		rbOn.setChecked(true);
		loadSoundLevel();

		
		rbOn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(smoothclickID);
				
			}
		});
		
		rbOff.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playSound(smoothclickID);
				
			}
		});
		
		final Activity activity = this;
		
		btnOk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				playSound(smoothclickID);
				
				// Because onCreate checks a button first, a button stays checked, so selectID
				// always finds a RadioButton.
				int selectID = groupSound.getCheckedRadioButtonId();
				RadioButton radioBtn = findViewById(selectID);
				String selectTxt = radioBtn.getText().toString();
				// Depends on the layout labels reading exactly "On" and "Off"; any other label
				// leaves soundLevel as it was, and that value is saved.
				if(selectTxt.equals("On"))
					soundLevel = SoundLevel.On;
				else if(selectTxt.equals("Off"))
					soundLevel = SoundLevel.Off;
				
				saveSoundLevel();
				
				AlertDialog.Builder bd = new AlertDialog.Builder(activity);
								
				// With no cancel by back key or outside tap, the Ok button is the only way to
				// dismiss the dialog, and it also closes the screen.
				bd.setCancelable(false);
				
				bd.setTitle("SOUND");
				// SoundLevel.toString gives the constant name, so the message reads "Sound Effects
				// are now Off!".
				bd.setMessage("Sound Effects are now " + soundLevel.toString() + "!");
				bd.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialogInterface, int i) {
								activity.onBackPressed();
							}
						});
				AlertDialog ad = bd.create();
				ad.show();
				
			}
		});
		
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				playSound(smoothclickID);
				
				activity.onBackPressed();
				
			}
		});
		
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

		// Releases the banner and the sounds before the activity's own teardown.
		myController.destroyAd();
		soundPool.release();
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

	/**
	 * Plays once with no loop (0), priority 0 and rate 1, which is normal speed.
	 */
	protected void playSound(int soundID) {
		if(soundLevel == SoundLevel.On) {
			soundPool.play(soundID, 10, 10, 0, 0, 1);
		}
		
	}

	/**
	 * Opens "<fileName>.wav" from assets and returns the SoundPool id, or -1 if the asset can't be
	 * opened; the descriptor is closed once SoundPool has loaded from it.
	 */
	protected int loadSound(String fileName) {

		AssetFileDescriptor descriptor;

		int soundID = -1;
		
		try {

			
			descriptor = assetManager.openFd(fileName + ".wav");
			soundID = soundPool.load(descriptor, 1);
			descriptor.close();
			
			return soundID;

		} catch (IOException e) {
						
		}
		
		return soundID;

	}
	
	private void saveSoundLevel(){

        // Stores the enum name ("On" or "Off"), which is what loadSoundLevel compares against.
        SharedPreferences.Editor editor = GameSettings.edit();
        editor.putString(GamePrefSoundLevel, soundLevel.toString());
      
        // commit writes synchronously before returning, so the value is stored before the dialog
        // appears.
        editor.commit();

}

/**
 * An unknown stored value changes nothing, leaving the button that onCreate checked.
 */
private void loadSoundLevel(){
        // A missing key means no choice was ever saved, and the default is On.
        if (GameSettings.contains(GamePrefSoundLevel))
        {
        	String sound = GameSettings.getString(GamePrefSoundLevel, SoundLevel.On.toString());
        	if(sound.equals(SoundLevel.On.toString())) {
        		soundLevel = SoundLevel.On;
        		rbOn.setChecked(true);
        	}
        	else if(sound.equals(SoundLevel.Off.toString())) {
        		soundLevel = SoundLevel.Off;
        		rbOff.setChecked(true);
        	}
        	
        	
        }
                
        else
        	soundLevel = SoundLevel.On;
        
}


}
