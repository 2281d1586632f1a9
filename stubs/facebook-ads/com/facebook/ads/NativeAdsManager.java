// Stand-in for the Facebook Audience Network SDK, which is not served here: it serves no real ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * loadAds() answers on the main looper about one second later, as an ad server's round trip
 * would, with as many stand-in ads as were asked for, or fill if that is fewer; nextNativeAd()
 * hands them out in turn.
 */
public class NativeAdsManager {

    /** An ad server may answer with fewer ads than were asked for: at most this many. */
    public static int fill = Integer.MAX_VALUE;

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final int numAdsRequested;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ads.clear();
                next = 0;
                for (int i = 0; i < Math.min(numAdsRequested, fill); i++) {
                    ads.add(new NativeAd());
                }
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }
        }, 1000);
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        return ads.get(next++ % ads.size());
    }
}
