/*
 * Checks taps. A main-screen card opens the load screen with its title and first video id, and a
 * fetch that fails at tap time shows a toast and starts nothing. A load-screen thumbnail swaps the
 * player's video and clicks the screen's button.
 */
package com.khdev.tamilft

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CardTapTest {
    private fun tapFirstCard(activity: MainActivity, grid: Int): Intent? {
        activity.findViewById<RecyclerView>(grid).getChildAt(0).performClick()
        idle()
        // nextStartedActivity also removes the intent it returns, so each tap sees only the starts
        // made after the previous call.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The HTML most recently passed to the player's loadDataWithBaseURL.
     */
    private fun playerData(screen: load) = shadowOf(screen.findViewById<WebView>(R.id.player)).lastLoadDataWithBaseURL.data

    @Test
    fun featuredCardTapOpensLoadWithFirstVideo() {
        useAppDocument(*SAMPLE)
        val activity = startMain()
        // Crow is the first featured title, and its ids v1, v2 and v3 give v1 as the first video.
        val intent = tapFirstCard(activity, R.id.main_recycler)!!
        assertEquals(load::class.java.name, intent.component!!.className)
        assertEquals("Crow", intent.getStringExtra("position"))
        assertEquals("v1", intent.getStringExtra("1st"))
        val adapter = activity.findViewById<RecyclerView>(R.id.main_recycler).adapter as app.tamil.adapter.FeaturedAdapter
        assertEquals(listOf("v1", "v2", "v3"), adapter.split_youtubeID.toList())
    }

    @Test
    fun videoCardTapOpensLoadWithFirstVideo() {
        useAppDocument(*SAMPLE)
        val intent = tapFirstCard(startMain(), R.id.main_recycler1)!!
        assertEquals("Moon", intent.getStringExtra("position"))
        assertEquals("v7", intent.getStringExtra("1st"))
    }

    @Test
    fun failedFetchOnTapShowsToastAndStartsNothing() {
        useAppDocument(*SAMPLE)
        val activity = startMain()
        // The screen was filled from SAMPLE; a tap fetches again, and this path makes that fetch
        // fail.
        useNoDocumentFile()
        for (grid in intArrayOf(R.id.main_recycler, R.id.main_recycler1)) {
            assertNull(tapFirstCard(activity, grid))
            assertEquals("Failed to load.\nPlease try again", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun loadScreenPlaysFirstVideoAndListsThumbnails() {
        useAppDocument(*SAMPLE)
        val screen = startLoad()
        assertEquals("Crow", screen.name)
        assertTrue(playerData(screen).contains("https://www.youtube.com/embed/v1?autoplay=1"))
        val thumbnails = screen.findViewById<RecyclerView>(R.id.sub_recycler)
        // One thumbnail for each of Crow's three ids, in a two-column grid.
        assertEquals(3, thumbnails.childCount)
        assertEquals(2, (thumbnails.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun thumbnailTapPlaysItsVideoAndClicksButton() {
        useAppDocument(*SAMPLE)
        val screen = startLoad()
        val firstVideo = playerData(screen)
        var clicked = 0
        // Replaces the button's own listener, so a click only counts and does not load an
        // interstitial.
        screen.findViewById<Button>(R.id.button).setOnClickListener { clicked++ }
        val thumbnails = screen.findViewById<RecyclerView>(R.id.sub_recycler)
        thumbnails.getChildAt(1).performClick()
        assertEquals("v2", screen.videoId)
        // The tap set videoId to v2 and reloaded the same markup with v2 in place of v1.
        assertEquals(firstVideo.replace("v1", "v2"), playerData(screen))
        thumbnails.getChildAt(0).performClick()
        assertEquals(firstVideo, playerData(screen))
        // Each thumbnail tap also performs a button click, so two taps count 2.
        assertEquals(2, clicked)
    }
}
