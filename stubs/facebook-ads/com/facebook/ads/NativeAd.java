// Stand-in for the Facebook Audience Network SDK, which is not served here: it serves no real ads.
package com.facebook.ads;

public class NativeAd {

    NativeAd() {
    }

    /** The stand-in registers no view, so there is nothing to undo. */
    public void unregisterView() {
    }
}
