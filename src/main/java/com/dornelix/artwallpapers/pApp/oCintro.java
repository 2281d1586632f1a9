package com.dornelix.artwallpapers.pApp;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;

/**
 * Application class that owns the process-wide Volley queue and a static handle to itself.
 */
public class oCintro   extends MultiDexApplication {

    public static final String pTAGG = oCintro.class.getSimpleName();
    private RequestQueue QueeReques;
    private static oCintro intstanceMy;

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
       // getInstance() returns null until this line has run.
       intstanceMy = this;

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Loads the secondary dex files before onCreate, so classes kept in them can be reached
        // from then on.
        MultiDex.install(this);

    }


    public static synchronized oCintro getInstance() {
        return intstanceMy;
    }


    public RequestQueue getRequestQueue() {
        // Built lazily on first use from the application context, so the queue never holds on to
        // an Activity.
        if (QueeReques == null) {
            QueeReques = Volley.newRequestQueue(getApplicationContext());
        }
        return QueeReques;
    }

    public void cancelPendingRequests(Object odpovField) {
        if (QueeReques != null) {
            QueeReques.cancelAll(odpovField);
        }
    }


    public <T> void addToRequestQueue(Request<T> req, String odpovField) {
        // A null or empty tag falls back to pTAGG, so cancelPendingRequests(pTAGG) cancels these
        // requests as well.
        req.setTag(TextUtils.isEmpty(odpovField) ? pTAGG : odpovField);
        getRequestQueue().add(req);
    }


    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(pTAGG);
        getRequestQueue().add(req);
    }

}
