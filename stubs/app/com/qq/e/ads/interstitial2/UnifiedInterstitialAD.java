// Stand-in for the ad SDK's interstitial ad (no ad service can be reached here): every load
// reports "no ad", so nothing is ever shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener mListener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        mListener.onNoAD(new AdError());
    }

    public void show() {
    }
}
