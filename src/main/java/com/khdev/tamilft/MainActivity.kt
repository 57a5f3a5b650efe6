/*
 * On create it shows activity_main and starts one get of the app document. It keeps that task in
 * config through a RemoteConfig, and once the task completes it hands it to a HomeContentLoader
 * that holds empty slider and grid lists.
 */
package com.khdev.tamilft

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.tamil.home.BaseCategoryList
import app.tamil.home.HomeContentLoader
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import remoteconfig.RemoteConfig
import slider.ImageItem

/** The main screen: fetches the app document once and lets HomeContentLoader fill the screen from it. */
class MainActivity : Activity() {
    /** The store that the app document is fetched from. */
    val settings: FirebaseFirestore = FirebaseFirestore.getInstance()
    var config: RemoteConfig? = null
    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val fetch = settings.collection(RemoteConfig.COLLECTION).document(RemoteConfig.DOCUMENT).get()
        val remoteConfig = RemoteConfig(fetch)
        config = remoteConfig
        // onSuccessTask skips its function when the fetch fails, so the loader then gets a failed
        // task that carries the fetch's exception instead of the RemoteConfig.
        fetch.onSuccessTask { Tasks.forResult(remoteConfig) }.addOnCompleteListener(
            HomeContentLoader(this, ArrayList<ImageItem>(), ArrayList<BaseCategoryList>(), ArrayList<BaseCategoryList>())
        )
    }

    /**
     * Only found views are cached, so an id that is absent from the layout is searched again on
     * every call.
     */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /** Shows the sections' container, hidden while the app document loads. */
    fun showContent() {
        findCachedViewById(R.id.content)!!.visibility = View.VISIBLE
    }
}
