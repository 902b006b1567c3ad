package com.talrinex.assist.domain;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import c4.h_2;
import c4.t_2;

import com.talrinex.assist.R;

import e4.f_2;

import ud.g_2;

public final class FlightWindowReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            g_2.v();
            nm.createNotificationChannel(g_2.e(context.getString(R.string.flight_window_notification_channel)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                f_2.d(context, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        String bodyText = intent.getStringExtra("extra_text");
        if (bodyText == null) {
            bodyText = context.getString(R.string.flight_window_notification_body);
        }

        final h_2 builder = new h_2(context, "flight_window");
        builder.v.icon                  = R.mipmap.ic_launcher;
        builder.e                       = h_2.b(context.getString(R.string.flight_window_notification_title));
        builder.f                       = h_2.b(bodyText);
        builder.j                       = 0;
        builder.d(Notification.FLAG_AUTO_CANCEL, true);

        final t_2 manager = new t_2(context);
        manager.b(12042, builder.a());
    }
}
