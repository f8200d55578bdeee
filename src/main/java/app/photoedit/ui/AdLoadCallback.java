package app.photoedit.ui;

import android.util.Log;

import syranor.photoedit.chaprimaker.PreviewActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;
import syranor.photoedit.chaprimaker.WelcomeActivity;

import com.google.android.gms.internal.ads.n61;

/**
 * The action code selects the host type: 0 is PreviewActivity, 1 is SuitEditActivity, anything
 * else is WelcomeActivity. A code that does not match the host's class throws ClassCastException
 * on the cast.
 */
public final class AdLoadCallback extends n61 {
	public final int action;
	public final g.l_2 host;
	
	public AdLoadCallback(g.l_2 activity, int i) {
		this.action = i;
		this.host = activity;
	}
	
	@Override
	public final void a(k4.m_2 loadAdError) {
		int i = this.action;
		g.l_2 host = this.host;
		switch(i) {
			case 0:
				
				PreviewActivity activity = (PreviewActivity) host;
				Log.i(activity.fullAdsKey, (String) loadAdError.c);
				activity.fullAd = null;
				return;
			case 1:
				
				SuitEditActivity suitActivity = (SuitEditActivity) host;
				Log.i(suitActivity.fullAdsKey, (String) loadAdError.c);
				suitActivity.fullAd = null;
				return;
			default:
				
				WelcomeActivity welcomeActivity = (WelcomeActivity) host;
				Log.i(welcomeActivity.fullAdsKey, (String) loadAdError.c);
				welcomeActivity.adManager = null;
				return;
		}
	}
	
	@Override
	public final void b(Object obj) {
		int i = this.action;
		switch(i) {
			case 0:
				
				storeAd((v4.a_2) obj);
				return;
			case 1:
				
				storeAd((v4.a_2) obj);
				return;
			default:
				
				storeAd((v4.a_2) obj);
				return;
		}
	}
	
	/**
	 * Puts the ad in the same host field that the failure path clears.
	 */
	public final void storeAd(v4.a_2 ad) {
		int i = this.action;
		g.l_2 host = this.host;
		switch(i) {
			case 0:
				
				PreviewActivity activity = (PreviewActivity) host;
				activity.fullAd = ad;
				Log.i(activity.fullAdsKey, "onAdLoaded");
				return;
			case 1:
				
				SuitEditActivity suitActivity = (SuitEditActivity) host;
				suitActivity.fullAd = ad;
				Log.i(suitActivity.fullAdsKey, "onAdLoaded");
				return;
			default:
				
				WelcomeActivity welcomeActivity = (WelcomeActivity) host;
				welcomeActivity.adManager = ad;
				Log.i(welcomeActivity.fullAdsKey, "onAdLoaded");
				return;
		}
	}
}
