/*
 * Receives the outcome of an interstitial ad load and records it on the activity that asked for
 * it, with the action code choosing the activity type: 0 for PreviewActivity, 1 for
 * SuitEditActivity, and any other value for WelcomeActivity. On an error, a() logs the error's c
 * value and sets that activity's ad field to null. On success, b() passes the loaded ad to
 * storeAd(), which stores it and logs. Each branch casts the host without checking, so the host
 * must be the activity type that matches the action.
 */
package app.photoedit.ui;

import android.util.Log;

import syranor.photoedit.chaprimaker.PreviewActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;
import syranor.photoedit.chaprimaker.WelcomeActivity;

import com.google.android.gms.internal.ads.n61;

public final class AdLoadCallback extends n61 {
	public final int action;
	public final androidx.appcompat.app.AppCompatActivity host;
	
	public AdLoadCallback(androidx.appcompat.app.AppCompatActivity activity, int i) {
		this.action = i;
		this.host = activity;
	}
	
	@Override
	public final void a(k4.m_2 loadAdError) {
		int i = this.action;
		androidx.appcompat.app.AppCompatActivity host = this.host;
		switch(i) {
			case 0:
				
				PreviewActivity activity = (PreviewActivity) host;
				Log.i(activity.fullAdsKey, (String) loadAdError.c);
				activity.fullAd = null;
				return;
			case 1:
				
				SuitEditActivity suitActivity = (SuitEditActivity) host;
				Log.i(suitActivity.adPlacement, (String) loadAdError.c);
				suitActivity.interstitialAd = null;
				return;
			default:
				
				WelcomeActivity welcomeActivity = (WelcomeActivity) host;
				Log.i(welcomeActivity.fullAdsKey, (String) loadAdError.c);
				welcomeActivity.adManager = null;
				return;
		}
	}
	
	/**
	 * All three branches make the same call; storeAd() reads the action again to pick the activity
	 * and the field.
	 */
	@Override
	public final void b(Object obj) {
		int i = this.action;
		switch(i) {
			case 0:
				
				storeAd((v4.InterstitialAd) obj);
				return;
			case 1:
				
				storeAd((v4.InterstitialAd) obj);
				return;
			default:
				
				storeAd((v4.InterstitialAd) obj);
				return;
		}
	}
	
	/**
	 * Each activity uses a different field for the ad (fullAd, interstitialAd or adManager), and
	 * each logs under its own tag field.
	 */
	public final void storeAd(v4.InterstitialAd ad) {
		int i = this.action;
		androidx.appcompat.app.AppCompatActivity host = this.host;
		switch(i) {
			case 0:
				
				PreviewActivity activity = (PreviewActivity) host;
				activity.fullAd = ad;
				Log.i(activity.fullAdsKey, "onAdLoaded");
				return;
			case 1:
				
				SuitEditActivity suitActivity = (SuitEditActivity) host;
				suitActivity.interstitialAd = ad;
				Log.i(suitActivity.adPlacement, "onAdLoaded");
				return;
			default:
				
				WelcomeActivity welcomeActivity = (WelcomeActivity) host;
				welcomeActivity.adManager = ad;
				Log.i(welcomeActivity.fullAdsKey, "onAdLoaded");
				return;
		}
	}
}
