// Stand-in for an ad service's listener: f() runs when a shown interstitial closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void f() {
    }
}
