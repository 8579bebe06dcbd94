// Stand-in for an ad service's listener: onAdClosed() runs when a shown interstitial closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
