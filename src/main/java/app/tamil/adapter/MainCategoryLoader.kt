/*
 * Reacts to a finished document read by splitting two comma-separated fields into parallel lists
 * and showing them as a three-column grid on the activity. The mode chosen at construction picks
 * both the field pair and the target grid. Mode 0 reads Tamil_title and Tamil_image into
 * FeaturedItem rows for main_recycler. Any other mode reads Tamil_title1 and Tamil_image1 into
 * VideoItem rows for main_recycler1. The caller's items list is filled in place and handed to the
 * adapter, so rows already in it stay ahead of the new ones.
 */
package app.tamil.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.khdev.tamilft.MainActivity
import com.khdev.tamilft.R

/**
 * Fills one of the main screen grids from the loaded titles and images:
 * mode 0 fills the featured grid, any other mode the video grid.
 */
class MainCategoryLoader(val activity: MainActivity, val items: ArrayList<Any>, val mode: Int) :
    OnCompleteListener<DocumentSnapshot> {

    /**
     * The suppression covers the cast of items to a typed list; the adapter gets the same list
     * object that the rows were just added to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<DocumentSnapshot>) {
        when (mode) {
            0 -> {
                if (task.isSuccessful) {
                    val result = task.result!!
                    // Both fields hold comma-separated values, e.g. title "A,B" with image
                    // "a.jpg,b.jpg" yields FeaturedItem("a.jpg","A") then
                    // FeaturedItem("b.jpg","B").
                    val title = result.getString("Tamil" + "_title")
                    val image = result.getString("Tamil" + "_image")
                    val images = image?.split(",")?.toTypedArray()
                    val titles = title?.split(",")?.toTypedArray()
                    // Rows are paired by index, so the image field needs at least as many entries
                    // as the title field; a failed task adds nothing.
                    for (i in titles!!.indices) {
                        items.add(FeaturedItem(images!![i], titles[i]))
                        (activity.findCachedViewById(R.id.main_recycler) as RecyclerView).setHasFixedSize(true)
                        val adapter = FeaturedAdapter(items as ArrayList<FeaturedItem>, activity)
                        (activity.findCachedViewById(R.id.main_recycler) as RecyclerView).layoutManager =
                            GridLayoutManager(activity.applicationContext, 3)
                        (activity.findCachedViewById(R.id.main_recycler) as RecyclerView).isNestedScrollingEnabled = false
                        (activity.findCachedViewById(R.id.main_recycler) as RecyclerView).adapter = adapter
                    }
                }
            }
            else -> {
                if (task.isSuccessful) {
                    val result = task.result!!
                    val title = result.getString("Tamil" + "_title1")
                    val image = result.getString("Tamil" + "_image1")
                    val images = image?.split(",")?.toTypedArray()
                    val titles = title?.split(",")?.toTypedArray()
                    for (i in titles!!.indices) {
                        items.add(VideoItem(images!![i], titles[i]))
                        (activity.findCachedViewById(R.id.main_recycler1) as RecyclerView).setHasFixedSize(true)
                        val adapter = VideoAdapter(items as ArrayList<VideoItem>)
                        (activity.findCachedViewById(R.id.main_recycler1) as RecyclerView).layoutManager =
                            GridLayoutManager(activity.applicationContext, 3)
                        (activity.findCachedViewById(R.id.main_recycler1) as RecyclerView).isNestedScrollingEnabled = false
                        (activity.findCachedViewById(R.id.main_recycler1) as RecyclerView).adapter = adapter
                    }
                }
            }
        }
    }
}
