/*
 * Does the same job for the main activity: it shows the interstitial the moment one is ready, and
 * its failure callbacks do nothing beyond a null check of the activity.
 */
package app.tamil.adapter;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.khdev.tamilft.MainActivity;

public final class MainInterstitialListener implements InterstitialListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInterstitialAdClicked() {
    }

    @Override
    public final void onInterstitialAdClosed() {
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // Fails early when no activity was given.
        activity.getClass();
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdReady() {
        // showInterstitial takes no argument, so it shows whichever interstitial the SDK has
        // loaded.
        IronSource.showInterstitial();
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // Same null check as on a load failure. A show failure is otherwise ignored, and no new
        // load is requested.
        activity.getClass();
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }
}
