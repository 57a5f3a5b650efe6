/*
 * Checks the main screen filled from SAMPLE: the progress bar is hidden, the sections are shown,
 * and the slider holds its list. It also checks that the welcome text grows letter by letter, and
 * both grids' titles, columns and image loads. The remaining tests cover the tint of a pressed
 * card, the switched-off path to the store listing, and a failed fetch that stops the progress and
 * shows why.
 */
package com.khdev.tamilft

import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.denzcoskun.imageslider.ImageSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Titles of laid-out cards only, in their order on screen.
     */
    private fun titles(grid: RecyclerView) = (0 until grid.childCount).map {
        grid.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
    }

    private fun assertGrid(grid: RecyclerView, vararg expected: String) {
        assertEquals(expected.toList(), titles(grid))
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val image = grid.getChildAt(0).findViewById<ImageView>(R.id.image)
        // Glide's view target tags the ImageView with this id, so a tag shows that a load was
        // started into the card's image.
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun homeScreenShowsSectionsSliderAndFadingWelcome() {
        useAppDocument(*SAMPLE)
        val activity = startMain()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar).visibility)
        for (id in intArrayOf(R.id.content, R.id.popular_linear, R.id.series_linear, R.id.welcome_letters)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
        assertEquals(listOf("s1.png", "s2.png"), activity.findViewById<ImageSlider>(R.id.image_slider).imageList.map { it.imageUrl })
        val welcome = activity.findViewById<TextView>(R.id.welcome_text)
        val letters = welcome.text.length
        // idle alone never runs the delayed posts that add letters; only advancing the clock does.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(300))
        assertEquals(letters + 1, welcome.text.length)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(10))
        assertEquals("Welcome to\nTamil Fairy Tales", welcome.text.toString())
        val letterBox = activity.findViewById<android.view.ViewGroup>(R.id.welcome_letters)
        // The snow view must stay the last child of welcome_letters, so it is drawn over the
        // letters.
        assertEquals(R.id.snow, letterBox.getChildAt(letterBox.childCount - 1).id)
    }

    @Test
    fun featuredGridShowsTitlesAndImages() {
        useAppDocument(*SAMPLE)
        assertGrid(startMain().findViewById(R.id.main_recycler), "Crow", "Fox")
    }

    @Test
    fun videoGridShowsTitlesAndImages() {
        useAppDocument(*SAMPLE)
        assertGrid(startMain().findViewById(R.id.main_recycler1), "Moon")
    }

    @Test
    fun switchedOffAppSendsToStoreListing() {
        // toMap keeps the later pair, so this overrides SAMPLE's Tamil_live of true.
        useAppDocument(*SAMPLE, "Tamil_live" to "false")
        var activity = startMain()
        assertEquals("Update", ShadowToast.getTextOfLatestToast())
        // The market link carries the package name taken from Tamil_deeplink.
        assertEquals(Uri.parse("market://details?id=com.khdev.tamilft"), shadowOf(activity).nextStartedActivity.data)
        assertFalse(activity.findViewById<View>(R.id.content).isShown)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressbar).visibility)

        // Where no app handles market: links, the https store page opens.
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.khdev.tamilft"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(page, ResolveInfo())
        // checkActivities(true) makes startActivity throw for an intent that no activity resolves.
        // The market link then fails, and the https page, which has a resolver added just above,
        // is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity = startMain()
        assertEquals(page.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun pressingACardTintsIt() {
        useAppDocument(*SAMPLE)
        val activity = startMain()
        for (grid in intArrayOf(R.id.main_recycler, R.id.main_recycler1)) {
            val card = activity.findViewById<RecyclerView>(grid).getChildAt(0)
            fun press(action: Int): Int {
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
                // The colour read back is the linear view's background after each event at point
                // (1, 1).
                return (card.findViewById<View>(R.id.linear).background as ColorDrawable).color
            }
            // ARGB values: black at alpha 0x20 while held, and -1, opaque white, after a release
            // or a cancel.
            assertEquals(0x20000000, press(MotionEvent.ACTION_DOWN))
            assertEquals(-1, press(MotionEvent.ACTION_UP))
            press(MotionEvent.ACTION_DOWN)
            assertEquals(-1, press(MotionEvent.ACTION_CANCEL))
        }
    }

    @Test
    fun failedFetchStopsProgressSaysWhyAndFillsNothing() {
        // The path cannot exist, so every fetch in this test fails.
        useNoDocumentFile()
        val activity = startMain()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar).visibility)
        // The toast carries the failure's message; for a missing file read with
        // Files.readAllBytes, that message is the file's path.
        assertEquals("/nonexistent/app-document.json", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.findViewById<View>(R.id.content).isShown)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.main_recycler).childCount)
        assertTrue(activity.findViewById<ImageSlider>(R.id.image_slider).imageList.isEmpty())
    }
}
