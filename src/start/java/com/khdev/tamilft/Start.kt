/*
 * Builds and sets up MainActivity, then lets ten seconds of main-looper time pass so the fetch and
 * the filling of the screen finish. It prints each section's visibility, the welcome text, the
 * slider size and each grid's card titles. Last, it draws the decor view into an ARGB bitmap that
 * it writes as a PNG.
 */
package com.khdev.tamilft

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.denzcoskun.imageslider.ImageSlider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (no test): launches MainActivity under Robolectric, the app's host here, on the
 * document file that -Dfirestore.file names, prints what the main screen shows and saves a PNG
 * of the window to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idleFor advances the looper clock, so delayed posts within ten seconds also run, such as
        // the welcome's next letters and the slider's turns.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(10))
        // isShown is true only when the view and all its ancestors are visible and the view is
        // attached to a window.
        val shown = { id: Int -> activity.findViewById<View>(id).isShown }
        println("progress bar visible: " + shown(R.id.progressbar))
        println("sections visible: featured=" + shown(R.id.series_linear) + ", videos=" + shown(R.id.popular_linear) +
            ", welcome=" + shown(R.id.welcome_letters))
        println("welcome text: " + activity.findViewById<TextView>(R.id.welcome_text).text.toString().replace("\n", " "))
        println("slider images: " + activity.findViewById<ImageSlider>(R.id.image_slider).imageList.size)
        for ((label, id) in listOf("featured" to R.id.main_recycler, "videos" to R.id.main_recycler1)) {
            val grid = activity.findViewById<RecyclerView>(id)
            // Only laid-out children are counted, so cards outside the grid's drawn area are not
            // listed.
            val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.title).text }
            println("$label cards: " + titles.joinToString(", "))
        }
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // FileOutputStream throws when the target folder does not exist.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window saved: " + File("target/main-screen.png").absolutePath)
    }
}
