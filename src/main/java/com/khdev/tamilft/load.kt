/*
 * Reads the title from the "position" extra and the first video id from "1st", then embeds that
 * video in a JavaScript-enabled WebView as an autoplaying YouTube iframe. It makes the button load
 * an IronSource interstitial through LoadInterstitialListener. It then fetches the app document
 * again and gives the completed task to a TaskDispatcher of kind 6, with an ItemClickHolder whose
 * item starts as an empty SubItem list.
 */
package com.khdev.tamilft

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.tamil.adapter.LoadInterstitialListener
import app.tamil.adapter.SubItem
import app.tamil.task.TaskDispatcher
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.ironsource.mediationsdk.IronSource
import ref.ItemClickHolder
import remoteconfig.RemoteConfig

/** The load screen: plays the title's first video and lists a thumbnail for each of its videos. */
class load : Activity() {
    var name: String? = null
    @JvmField var videoId: String? = null
    lateinit var split_youtubeID: Array<String>
    private val viewCache = HashMap<Int, View>()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        name = intent.getStringExtra("position")
        // A missing "1st" extra leaves videoId null, and the string template then puts the text
        // null into the embed URL.
        videoId = intent.getStringExtra("1st")
        val player = findCachedViewById(R.id.player) as WebView
        player.settings.javaScriptEnabled = true
        // The same markup that a thumbnail tap (ItemClickListener type 2) loads.
        val html = """
            <html><body style='margin:0;padding:0;'><iframe allow='fullscreen; autoplay;' id='player' type='text/html' width='100%' height='100%' src='https://www.youtube.com/embed/$videoId?autoplay=1&enablejsapi=1' frameborder='0'></iframe></body></html>
        """.trimIndent()
        player.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        IronSource.setInterstitialListener(LoadInterstitialListener(this))
        // A tap only loads the interstitial; AdsTest shows that the listener set above shows it
        // one looper pass later.
        findCachedViewById(R.id.button)!!.setOnClickListener { IronSource.loadInterstitial() }
        val subItems = ItemClickHolder()
        subItems.item = ArrayList<SubItem>()
        (FirebaseFirestore.getInstance().collection(RemoteConfig.COLLECTION).document(RemoteConfig.DOCUMENT).get() as Task<Any?>)
            .addOnCompleteListener(TaskDispatcher(this, subItems, 6))
    }

    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
