// Stand-in for an ad service's full-screen ad: it is loaded once a request is made, and a shown
// ad closes at once, calling the listener's onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loaded at once here, while the real InterstitialAd loads asynchronously and may fail.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** True once an ad has loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
