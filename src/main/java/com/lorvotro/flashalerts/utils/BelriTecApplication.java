/*
 * Process-wide startup. It initializes Firebase and the Mobile Ads SDK, keeps an app-open ad
 * manager in a public field for the app's lifetime and, on Android 8 and later, registers a
 * notification channel.
 */
package com.lorvotro.flashalerts.utils;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.ads.AppOpenAdManager;
import app.notification.NotificationChannelHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

public final class BelriTecApplication extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
        appOpenAdManager = new AppOpenAdManager(this);
        // Channels exist only from API 26. Creating a channel whose ID already exists just updates
        // it, so running this on every start is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelHelper.prepareChannel();
            NotificationChannel channel = NotificationChannelHelper.createChannel();
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
