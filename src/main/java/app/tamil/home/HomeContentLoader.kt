/*
 * Reacts to two kinds of callback from one class. As a row mapper, it runs a raw SQL query and
 * passes the cursor to a CursorMapper. As a remote-config listener, it reads four keyed values
 * from the fetched config and fills a shared image list for the slider. It then either redirects
 * to the store listing or reveals the home sections. On the shown path, the two category lists are
 * only handed on to MainCategoryLoader listeners.
 */
package app.tamil.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import believe.cht.fadeintextview.TextView
import com.denzcoskun.imageslider.ImageSlider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jetradarmobile.snowfall.SnowfallView
import com.khdev.tamilft.MainActivity
import com.khdev.tamilft.R
import app.tamil.adapter.MainCategoryLoader
import slider.ImageItem
import listener.ConfigCompleteListener
import results.QueryResult
import cursor.CursorMapper
import remoteconfig.RemoteConfig
import app.tamil.home.DbHelper.RowMapper
import java.util.Objects

// Holds either a database query (run through queryDatabase) or the home screen's
// state (filled in onComplete once the remote config has been fetched).
class HomeContentLoader : RowMapper, OnCompleteListener<RemoteConfig> {
  /**
   * The four fields are untyped, and their meaning depends on the method. For queryDatabase they
   * are a DbHelper, an SQL string, a map and a result sink. For onComplete they are the activity,
   * the slider list and two category lists. Using an instance in the other role fails on the first
   * cast.
   */
  val helper: Any?
  val query: Any?
  val dbHandlers: Any?
  val categoryRows: Any?

  constructor(helper: Any?, query: Any?, dbHandlers: Any?, categoryRows: Any?) {
    this.helper = helper
    this.query = query
    this.dbHandlers = dbHandlers
    this.categoryRows = categoryRows
  }

  /**
   * The query runs with an empty argument array, so it must hold no placeholders. The resulting
   * cursor goes to DbHelper.mapCursor, and that result is returned.
   */
  override fun queryDatabase(db: Any?): QueryResult {
    val dbHelper = helper as DbHelper
    val query = query as String
    val dbHandlers = dbHandlers as Map<*, *>
    val contentSink = categoryRows as QueryResult.ResultSink
    return DbHelper.mapCursor(
      ((db as SQLiteDatabase).rawQuery(query, arrayOf<String>())),
      CursorMapper(dbHelper, dbHandlers, contentSink, 3)
    ) as QueryResult
  }

  override fun onComplete(task: Task<RemoteConfig>) {
    val activity = helper as MainActivity
    val imageList = query as ArrayList<ImageItem?>?
    val seriesState = dbHandlers as ArrayList<BaseCategoryList>?
    val popularState = categoryRows as ArrayList<BaseCategoryList>?
    if (!task.isSuccessful) {
      // A failed fetch stops the progress bar and says why; the content stays hidden.
      activity.findViewById<ProgressBar>(R.id.progressbar).setVisibility(View.GONE)
      Toast.makeText(activity, task.exception?.message, Toast.LENGTH_LONG).show()
      return
    }
    // A successful task with a null result throws NullPointerException at config!! on the next
    // line.
    val config = task.result
    // Each check only requires activity.settings to be non-null and throws before a read if it is
    // not. The value itself is never used here.
    Objects.requireNonNull(activity.settings)
    val deep_link = config!!.getValue("Tamil" + "_deeplink")
    Objects.requireNonNull(activity.settings)
    val image_slider_url = config.getValue("Tamil" + "_image_slider")
    Objects.requireNonNull(activity.settings)
    val live = config.getValue("Tamil" + "_live")
    Objects.requireNonNull(activity.settings)
    val message = config.getValue("Tamil" + "_message")
    // For example, a value of "a,b" becomes two ImageItems. If the key yields null, images!!
    // throws on the next line.
    val images = image_slider_url?.split(",")?.toTypedArray()
    for (i in 0..images!!.size - 1) {
      imageList!!.add(ImageItem(images[i]))
    }
    // The app is switched off remotely: send the user to the store listing instead
    if (live == "false") {
      Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
      // The market scheme is tried first. If no activity handles it, the same id is opened as a
      // web store URL.
      try {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + deep_link)
          )
        )
      } catch (e: ActivityNotFoundException) {
        activity.startActivity(
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + deep_link)
          )
        )
      }
    } else {
      activity.findViewById<ProgressBar>(R.id.progressbar).setVisibility(View.GONE)

      activity.findViewById<LinearLayout>(R.id.popular_linear).setVisibility(View.VISIBLE)

      activity.findViewById<LinearLayout>(R.id.series_linear).setVisibility(View.VISIBLE)

      activity.findViewById<RelativeLayout>(R.id.welcome_letters).setVisibility(View.VISIBLE)

      // The slider receives the list only on this branch, after it has been filled above.
      activity.findViewById<ImageSlider>(R.id.image_slider).setImageList(imageList)

      // Three listeners share one fetch task. They differ only in the list and the number passed:
      // 0 for the series list, 1 for the popular list, and 12 for the config listener.
      activity.config!!.fetcher.settings.fetchTask
        .addOnCompleteListener(MainCategoryLoader(activity, seriesState!!, 0))

      activity.config!!.fetcher.settings.fetchTask
        .addOnCompleteListener(MainCategoryLoader(activity, popularState!!, 1))

      activity.config!!.fetcher.settings.fetchTask
        .addOnCompleteListener(ConfigCompleteListener(activity, 12))

      activity.showContent()
      activity.findViewById<TextView>(R.id.welcome_text).setLetterDuration(300L)
      activity.findViewById<TextView>(R.id.welcome_text).setText("Welcome to" + "\n" + "Tamil Fairy Tales")
      // The snow view is brought to front after the text, so it ends up above it.
      activity.findViewById<TextView>(R.id.welcome_text).bringToFront()
      activity.findViewById<SnowfallView>(R.id.snow).bringToFront()
    }
  }
}
