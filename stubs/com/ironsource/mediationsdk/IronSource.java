/*
 * Blank ads are faked with shared static state. A load always reports ready and never fails. A
 * show never sends onInterstitialAdClosed, unlike the real SDK, which sends it when the user
 * dismisses the ad.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the IronSource ad SDK, which no registry serves; no ad service is reached and no
 * app key is asked for. Its blank ad is always there: a load reports ready (or loaded) to the
 * registered listener on the main thread, and a show of a ready interstitial reports the show.
 */
public final class IronSource {
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(listener::onInterstitialAdReady);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (interstitialReady) {
            interstitialReady = false;
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(banner.getBannerListener()::onBannerAdLoaded);
    }
}
