// Stand-in for the Facebook Audience Network SDK, which is not served here: it serves no real ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** Nothing to set up in the stand-in. */
    public static void initialize(Context context) {
    }
}
