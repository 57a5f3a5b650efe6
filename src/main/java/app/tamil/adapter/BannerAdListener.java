/*
 * Reacts to banner load results for a banner layout held inside a container. A successful load
 * makes the banner visible, and a failed load logs the error under "TAG11" and empties the
 * container. The other banner callbacks do nothing.
 */
package app.tamil.adapter;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public final class BannerAdListener implements BannerListener {
    /**
     * The banner view whose visibility is switched on after a load; it is kept apart from the
     * container that holds it.
     */
    public final IronSourceBannerLayout bannerLayout;
    public final FrameLayout container;

    public BannerAdListener(IronSourceBannerLayout ironSourceBannerLayout, FrameLayout frameLayout) {
        this.bannerLayout = ironSourceBannerLayout;
        this.container = frameLayout;
    }

    @Override
    public final void onBannerAdClicked() {
    }

    @Override
    public final void onBannerAdLeftApplication() {
    }

    @Override
    public final void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        Log.d("TAG11", ironSourceError.toString());
        // This clears every child of the container, so the banner layout goes along with anything
        // else placed there.
        this.container.removeAllViews();
    }

    @Override
    public final void onBannerAdLoaded() {
        this.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBannerAdScreenDismissed() {
    }

    @Override
    public final void onBannerAdScreenPresented() {
    }
}
