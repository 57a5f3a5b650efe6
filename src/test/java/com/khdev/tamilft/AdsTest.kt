/*
 * Checks the IronSource wiring of both screens under Robolectric. The main screen shows an
 * interstitial that was left ready and adds a visible banner, and the load screen's button leads
 * to a shown interstitial. A failed banner leaves its container, and failed interstitial callbacks
 * show nothing. Whether the shared interstitial is still ready tells whether it was shown.
 */
package com.khdev.tamilft

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.tamil.adapter.LoadInterstitialListener
import app.tamil.adapter.MainInterstitialListener
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val error = IronSourceError(509, "No ads to show")

    /** Leaves a loaded interstitial that nothing has shown. */
    private fun leaveInterstitialReady() {
        // A proxy that answers every callback with null, so a loaded interstitial stays ready with
        // nothing to show it.
        IronSource.setInterstitialListener(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InterstitialListener::class.java)) { _, _, _ -> null } as InterstitialListener
        )
        IronSource.loadInterstitial()
        idle()
    }

    private fun startMainWithBanner(): FrameLayout {
        useAppDocument(*SAMPLE)
        return startMain().findViewById(R.id.banner_container)
    }

    @Test
    fun mainScreenShowsInterstitialAndBanner() {
        leaveInterstitialReady()
        val container = startMainWithBanner()
        // The screen's own listener replaced the proxy and showed the waiting interstitial.
        assertFalse(IronSource.isInterstitialReady())
        assertEquals(1, container.childCount)
        assertEquals(View.VISIBLE, (container.getChildAt(0) as IronSourceBannerLayout).visibility)
    }

    @Test
    fun loadScreenButtonShowsInterstitial() {
        useAppDocument(*SAMPLE)
        startLoad().findViewById<Button>(R.id.button).performClick()
        // Right after the click the interstitial is loaded but not yet shown; showing happens on
        // the next looper pass.
        assertTrue(IronSource.isInterstitialReady())
        idle()
        assertFalse(IronSource.isInterstitialReady())
    }

    @Test
    fun failedBannerIsClearedFromItsContainer() {
        val container = startMainWithBanner()
        (container.getChildAt(0) as IronSourceBannerLayout).bannerListener.onBannerAdLoadFailed(error)
        assertEquals(0, container.childCount)
    }

    @Test
    fun failedInterstitialShowsNothing() {
        // The activities are built but not created, so no onCreate runs and only the listeners'
        // failure callbacks act.
        val listeners = listOf(
            MainInterstitialListener(Robolectric.buildActivity(MainActivity::class.java).get()),
            LoadInterstitialListener(Robolectric.buildActivity(load::class.java).get()),
        )
        leaveInterstitialReady()
        for (listener in listeners) {
            listener.onInterstitialAdLoadFailed(error)
            listener.onInterstitialAdShowFailed(error)
        }
        // The interstitial, made ready after the listeners were built, must stay ready through all
        // four failure callbacks.
        assertTrue(IronSource.isInterstitialReady())
    }
}
