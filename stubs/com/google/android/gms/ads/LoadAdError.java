// Stand-in for Google Mobile Ads' load error (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
