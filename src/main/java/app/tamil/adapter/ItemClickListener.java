/*
 * Handles a tap on a card from one of three adapters, chosen by the type code given when the
 * listener is built. Types 0 and 1 read one Firestore document named by RemoteConfig, then hand
 * the item and adapter to a TaskDispatcher with code 7 or 8. Any other type stores the item's
 * video id on the activity, loads an autoplaying YouTube embed into the player WebView and clicks
 * the activity's button.
 */
package app.tamil.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.khdev.tamilft.R;
import com.khdev.tamilft.load;

import kotlin.text.StringsKt;
import ref.ItemClickHolder;
import remoteconfig.RemoteConfig;
import app.tamil.task.TaskDispatcher;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    /**
     * Holds the item captured at bind time, not an index.
     */
    public final ItemClickHolder itemPosition;
    /**
     * Must match the owner's class: 0 for FeaturedAdapter, 1 for VideoAdapter, anything else for
     * SubItemAdapter. Otherwise the cast in onClick throws ClassCastException.
     */
    public final int type;

    public ItemClickListener(RecyclerView.Adapter owner, ItemClickHolder itemPosition, int type) {
        this.type = type;
        this.owner = owner;
        this.itemPosition = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    FeaturedAdapter featuredAdapter = (FeaturedAdapter) owner;
                    ItemClickHolder currentItem = itemPosition;
                    ((Task) FirebaseFirestore.getInstance().collection(RemoteConfig.COLLECTION).document(RemoteConfig.DOCUMENT).get())
                            .addOnCompleteListener(new TaskDispatcher(currentItem, featuredAdapter, 7));
                    return;
                }
            case 1:
                {
                    VideoAdapter videoAdapter = (VideoAdapter) owner;
                    ItemClickHolder currentItem = itemPosition;
                    ((Task) FirebaseFirestore.getInstance().collection(RemoteConfig.COLLECTION).document(RemoteConfig.DOCUMENT).get())
                            .addOnCompleteListener(new TaskDispatcher(currentItem, videoAdapter, 8));
                    return;
                }
            default:
                {
                    SubItemAdapter subItemAdapter = (SubItemAdapter) owner;
                    ItemClickHolder currentItem = itemPosition;
                    load activity = subItemAdapter.activity;
                    // Throws NullPointerException when the item's id is null.
                    String videoId = ((SubItem) currentItem.item).videoId.toString();
                    // Fails early when no activity was given.
                    activity.getClass();
                    activity.videoId = videoId;
                    // trimIndent strips the outer newlines and the shared indent. For id abc, the
                    // iframe source ends in /embed/abc?autoplay=1&enablejsapi=1.
                    String html = StringsKt.trimIndent(new StringBuilder(
                            "\n            <html><body style='margin:0;padding:0;'><iframe allow='fullscreen; autoplay;' id='player' type='text/html' width='100%' height='100%' src='https://www.youtube.com/embed/"
                    ).append(subItemAdapter.activity.videoId).append("?autoplay=1&enablejsapi=1' frameborder='0'></iframe></body></html>\n        ").toString());
                    ((WebView) subItemAdapter.activity.findCachedViewById(R.id.player)).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    ((Button) subItemAdapter.activity.findCachedViewById(R.id.button)).performClick();
                    return;
                }
        }
    }
}
