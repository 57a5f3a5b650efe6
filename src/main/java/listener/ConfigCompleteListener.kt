/*
 * On a failed fetch it does nothing. On success it points IronSource's interstitial callbacks at
 * MainInterstitialListener before loading one. It then creates a banner for the activity, adds it
 * to banner_container, attaches a BannerAdListener that holds both, and loads it.
 */
package listener

import android.widget.FrameLayout
import app.tamil.adapter.BannerAdListener
import app.tamil.adapter.MainInterstitialListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.ironsource.mediationsdk.IronSource
import com.khdev.tamilft.MainActivity
import com.khdev.tamilft.R

/**
 * Starts the main screen's ads once the app document has arrived: an interstitial, which
 * MainInterstitialListener shows when it is ready, and a banner in banner_container.
 */
class ConfigCompleteListener(val activity: MainActivity, val kind: Int) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        if (!task.isSuccessful) {
            return
        }
        IronSource.setInterstitialListener(MainInterstitialListener(activity))
        IronSource.loadInterstitial()
        val container = activity.findCachedViewById(R.id.banner_container) as FrameLayout
        val banner = IronSource.createBanner(activity)
        // The banner is already in the container before it loads, so a failed load can remove it;
        // AdsTest expects the container to be empty after onBannerAdLoadFailed.
        container.addView(banner)
        banner.setBannerListener(BannerAdListener(banner, container))
        IronSource.loadBanner(banner)
    }
}
