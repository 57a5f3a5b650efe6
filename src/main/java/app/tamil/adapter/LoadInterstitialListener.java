/*
 * Shows an interstitial as soon as the ad SDK reports one ready. The load-failure and show-failure
 * callbacks only check that the activity is non-null, and the others are empty.
 */
package app.tamil.adapter;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.khdev.tamilft.load;

public final class LoadInterstitialListener implements InterstitialListener {

    /**
     * Besides the null checks, nothing in this listener reads the activity.
     */
    public final load loadActivity;

    public LoadInterstitialListener(load loadActivity) {
        this.loadActivity = loadActivity;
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
        loadActivity.getClass();
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdReady() {
        // Showing the ad from the ready callback makes it appear straight after loading, with no
        // later trigger.
        IronSource.showInterstitial();
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        loadActivity.getClass();
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }
}
