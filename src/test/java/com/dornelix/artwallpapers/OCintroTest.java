/*
 * Checks how oCintro, the application singleton, cancels queued requests by tag. A request added
 * with no tag or with an empty tag falls under oCintro.TAG, and a request with its own tag
 * survives until that tag is cancelled.
 */
package com.dornelix.artwallpapers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dornelix.artwallpapers.pApp.oCintro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OCintroTest {

    private static Request<String> request() {
        // Empty listeners, because only each request's cancel flag is read.
        return new StringRequest("http://127.0.0.1:1/", response -> { }, error -> { });
    }

    @Test
    public void requestsAreCancelledByTheirTag() {
        oCintro app = oCintro.getInstance();
        // getInstance must hand back the Application object Robolectric created for the test.
        assertSame(RuntimeEnvironment.getApplication(), app);
        Request<String> untagged = request();
        Request<String> emptyTag = request();
        Request<String> tagged = request();
        app.addToRequestQueue(untagged);
        // The empty tag is cancelled along with the untagged request below, so it is treated as no
        // tag.
        app.addToRequestQueue(emptyTag, "");
        app.addToRequestQueue(tagged, "wallpapers");

        app.cancelPendingRequests(oCintro.TAG);
        assertTrue(untagged.isCanceled());
        assertTrue(emptyTag.isCanceled());
        assertFalse(tagged.isCanceled());

        app.cancelPendingRequests("wallpapers");
        assertTrue(tagged.isCanceled());
    }
}
