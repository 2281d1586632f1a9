/*
 * Application subclass that installs MultiDex, initializes the Audience Network ads SDK at startup
 * and exposes itself as a static singleton. The singleton holds one lazily created Volley
 * RequestQueue. Callers get the instance from getInstance(), add requests tagged with TAG or with
 * their own tag, and can cancel pending requests by that tag.
 */
package com.dornelix.artwallpapers.pApp;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;

public class oCintro   extends MultiDexApplication {

    public static final String TAG = oCintro.class.getSimpleName();
    private RequestQueue mRequestQueue;
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static oCintro mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
       mInstance = this;

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // before startup code needs them.
        MultiDex.install(this);

    }


    public static synchronized oCintro getInstance() {
        return mInstance;
    }


    /**
     * Built on first use from the application context so it is not tied to an activity. Later
     * calls return the same queue.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public void cancelPendingRequests(Object tag) {
        // Skips cancelling when no request was ever queued, instead of creating a queue just to
        // cancel it.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) cancels these
        // requests as well.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }


    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

}
