package com.dornelix.artwallpapers.pfireba;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dornelix.artwallpapers.R;
import com.dornelix.artwallpapers.actvt.ActiSplash;

public class ServiceFireaase extends FirebaseMessagingService {

    private static final String TAG = "MessaFire";

    /**
     * Calls sendNotification only when the message carries a notification payload.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }
        //We extract message title and message body into their respective string for our notification sending
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();
        //Send notification
        sendNotification(title, body);
    }


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Shows one notification that opens ActiSplash when tapped. FLAG_ONE_SHOT means the
     * PendingIntent can be used only once, and request code 0 is shared by every notification sent
     * from here.
     */
    private void sendNotification(String messageTitle, String messageBody) {

        //Intent signals the app to open up upon tapping the notification from tray
        Intent intent = new Intent(this, ActiSplash.class);
        // If ActiSplash is already in the task, the activities above it are closed instead of a
        // new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        //PendingIntent wraps the Intent above and will only execute what's in the Intent when we tap the notification
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);


        //Channel ID for Android Oreo users to know where this notification at a minimum is coming from
        String channelId = getString(R.string.default_notification_channel_id4536);
        // On Android 8.0 and later the channel's sound is used and setSound is ignored.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setColor(ResourcesCompat.getColor(this.getResources(), R.color.black, null))
                //Tells notification manager when dismiss out of the notifications tray
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                //Starts and launches Activity clicking the notification from tray
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //If the device's OS >= Android Oreo, create the notification channel, otherwise don't

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a notification posted to a channel that does not exist is
            // not shown, so the channel must exist before notify. Creating it again with the same
            // ID keeps its existing importance. The name is what users see in system settings.
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed ID 0, so each new message replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());


    }
}
