/*
 * Turns incoming Firebase data messages into a single system notification and saves each new
 * messaging token in the shared user preferences. onMessageReceived reads four data keys into the
 * public fields and registers the channel on Android O and later. It then builds a tap intent and
 * either a big-picture or a big-text style, and posts the result under the fixed id 1, so each new
 * message replaces the one before. The fields are overwritten on every message and keep the values
 * of the latest one. Any exception while building is printed, and that message is dropped.
 */
package com.lorridor.mcpe.mods;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.lorridor.mcpe.mods.activity.SplashActivity;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;
import com.lorridor.mcpe.mods.utils.MCMA;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Objects;

public class FirebaseService extends FirebaseMessagingService {

    /**
     * Must match the ID given to the builder below. On Android O and later, this channel's
     * importance, sound, light and vibration settings take the place of the per-notification ones
     * set on the builder.
     */
    public String channelId = "notification_channel_id";
    public String channelName = "notification_channel_name";
    public NotificationManager notificationManager;
    public String title = "";
    public String message = "";
    public String url = "";
    public String imageUrl = "";

    public boolean hasUrl;
    public boolean hasImage;

    @Override
    public final void onNewToken(String token) {
        // Saved with apply, which updates memory at once and writes to disk in the background.
        // WelcomeActivity.userPreferences must already be set, or this line throws.
        SharedPreferences.Editor editor = WelcomeActivity.userPreferences.preferences.edit();
        editor.putString("UserTokenID", token);
        editor.apply();

        // reads the shared MCMA instance under its lock
        MCMA instance;
        synchronized (MCMA.lock) {
            instance = MCMA.instance;
        }
        // Throws NullPointerException when no MCMA instance has been set, and unlike
        // onMessageReceived nothing here catches it.
        Objects.requireNonNull(instance);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            title = remoteMessage.getData().getOrDefault("title", null);
            message = remoteMessage.getData().getOrDefault("message", null);
            url = remoteMessage.getData().getOrDefault("url", "");
            imageUrl = remoteMessage.getData().getOrDefault("image", "");

            // a missing title or message throws here and no notification is shown
            if (!title.equalsIgnoreCase("")) {
            }

            if (!message.equalsIgnoreCase("")) {
            }
            // A missing "url" or "image" key reads as "": the tap opens SplashActivity, and the
            // text goes in a big-text style.
            hasUrl = !url.isEmpty();
            hasImage = !imageUrl.isEmpty();

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Creating a channel whose ID already exists does not change its importance, so
            // running this on every message keeps the first settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            Intent intent = new Intent(this, SplashActivity.class);
            if (hasUrl) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            // Without FLAG_UPDATE_CURRENT, an equal earlier PendingIntent is reused as it is. That
            // makes no difference here because these intents carry no extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_notification));
            builder.setSound(alarmSound);
            builder.setAutoCancel(true);

            builder.setChannelId(channelId);
            // The LED is on for 3000 ms and off for 3000 ms, but only below Android O, where the
            // channel does not decide.
            builder.setLights(Color.RED, 3000, 3000); //Set led blink

            builder.setColor(getResources().getColor(R.color.colorPrimary));
            builder.setSmallIcon(R.drawable.icon_notification);
            // Durations in milliseconds that alternate off and on, starting with a wait: 1 s
            // pause, 1 s buzz, 1 s pause, 1 s buzz, 1 s pause.
            builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            builder.setContentTitle(title);

            builder.setTicker(message);
            NotificationCompat.Style style;
            if (hasImage) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                // Stays null when the download fails or decodeStream cannot decode the data. An
                // IOException is swallowed so the notification still goes out with only the
                // summary text, while other exceptions reach the outer catch and drop it.
                Bitmap myBitmap = null;
                try {
                    // The image is fetched synchronously before the notification is built, so a
                    // slow image server delays the notification.
                    java.net.URL url = new java.net.URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    myBitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    connection.disconnect();

                } catch (IOException e) {
                }
                if (myBitmap != null) {
                    bigPictureStyle.bigPicture(myBitmap);
                }
                // The message is parsed as HTML here and again for the content text, so tags such
                // as <b> show as formatting rather than as literal text.
                bigPictureStyle.setSummaryText(Html.fromHtml(message));
                style = bigPictureStyle;
            } else {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(Html.fromHtml(message));
                style = bigTextStyle;
            }
            builder.setStyle(style);
            builder.setContentText(Html.fromHtml(message));
            builder.setContentIntent(pendingIntent);


            Notification notification = builder.build();
            notificationManager.notify(1, notification);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
