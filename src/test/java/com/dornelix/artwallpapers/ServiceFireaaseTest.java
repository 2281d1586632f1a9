/*
 * Hands RemoteMessage bundles straight to ServiceFireaase and checks what Robolectric's
 * NotificationManager recorded. A message with a notification part must post exactly one
 * notification on the app's default channel, carrying its title and body and a tap intent that
 * opens ActiSplash. A data-only message must post nothing.
 */
package com.dornelix.artwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.dornelix.artwallpapers.actvt.ActiSplash;
import com.dornelix.artwallpapers.pfireba.ServiceFireaase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceFireaaseTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void receive(Bundle message) {
        // setupService builds the service with its context and lifecycle in place, then
        // onMessageReceived is called directly rather than through the messaging library's
        // delivery.
        Robolectric.setupService(ServiceFireaase.class).onMessageReceived(new RemoteMessage(message));
    }

    @Test
    public void notificationMessageIsPostedAndOpensSplash() {
        Bundle message = new Bundle();
        // The gcm.n.* keys make up the notification part that RemoteMessage exposes; title and
        // body are checked against what was posted.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New wallpapers");
        message.putString("gcm.n.body", "Eight more");

        receive(message);

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.default_notification_channel_id4536), notification.getChannelId());
        assertEquals("New wallpapers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Eight more", notification.extras.getString(Notification.EXTRA_TEXT));
        // contentIntent is a PendingIntent; the shadow returns the Intent it wraps so its target
        // class can be compared.
        assertEquals(ActiSplash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Bundle message = new Bundle();
        // A data key only, with no gcm.n.* keys, so the message has no notification part.
        message.putString("wallpaper", "red");

        receive(message);

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
