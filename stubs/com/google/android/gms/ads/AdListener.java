/* Stand-in for the Google Mobile Ads listener (the ads SDK is not served here): only the member the app overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
