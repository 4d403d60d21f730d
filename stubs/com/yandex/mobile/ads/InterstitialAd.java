// Stand-in for the ad service's full-screen ad: a request makes it loaded at once, and show()
// closes it again at once through the listener's onInterstitialDismissed. No ad is fetched or
// shown.
package com.yandex.mobile.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onInterstitialDismissed();
    }
}
