/* Stand-in for the Google Mobile Ads interstitial (the ads SDK is not served here):
   a request is logged and never fills, so no ad loads and none shows. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial requested for " + adUnitId + ": no fill");
    }

    /**
     * The listener is dropped, so no callback fires, unlike the SDK.
     */
    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
