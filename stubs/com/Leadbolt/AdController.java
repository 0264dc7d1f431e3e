package com.Leadbolt;

import android.content.Context;

/**
 * Stand-in for the Leadbolt ad service, which is not rebuilt here: it takes the calls the
 * activities make and shows no ads.
 */
public class AdController {

	public AdController(Context context, String adId) {
	}

	public void loadNotification() {
	}

	public void loadIcon() {
	}

	public void setAsynchTask(boolean asynch) {
	}

	public void loadAd() {
	}

	public void destroyAd() {
	}

}
