// Stand-in for the ad service's interstitial callbacks.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialDismissed();

    class SimpleInterstitialEventListener implements InterstitialEventListener {
        public void onAdClosed() {
        }

        @Override
        public void onInterstitialDismissed() {
        }
    }
}
