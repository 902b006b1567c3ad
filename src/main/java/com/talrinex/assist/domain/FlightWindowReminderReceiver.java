/*
 * Broadcast receiver that turns an incoming intent into a flight-window notification. It first
 * makes sure the notification channel exists. On Android 13 and later it stops silently if
 * notification permission has not been granted. Otherwise it posts a notification whose body is
 * the intent's extra_text, or a default string when that extra is absent.
 */
package com.talrinex.assist.domain;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.talrinex.assist.R;

public final class FlightWindowReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8. Creating a channel that already exists does not
        // duplicate it, so this can safely run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel("flight_window",
                    context.getString(R.string.flight_window_notification_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The runtime notification permission exists only from API 33. On older versions no check
        // is made and posting goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            // The reminder is dropped, not queued, so a broadcast received while permission is
            // denied is lost.
            return;
        }

        String bodyText = intent.getStringExtra("extra_text");
        // Falls back to the generic body text when the sender supplied no extra_text.
        if (bodyText == null) {
            bodyText = context.getString(R.string.flight_window_notification_body);
        }

        // The channel id must match the one created above, or the notification has no channel on
        // Android 8 and later.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "flight_window");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(context.getString(R.string.flight_window_notification_title));
        builder.setContentText(bodyText);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);

        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // The fixed id means each new reminder replaces one still on screen. For example, two
        // broadcasts in a row leave a single notification showing the second body.
        manager.notify(12042, builder.build());
    }
}
