/*
 * Tests FirebaseService by calling its callbacks directly with RemoteMessages built the way the
 * messaging library hands them in, then reads what was posted through Robolectric's
 * NotificationManager shadow. The helper always sets a title and an HTML message and adds url and
 * image only when they are not null. The tests cover storing a new token, a picture notification,
 * a text notification that replaces it, and a message that has no image.
 */
package com.lorridor.mcpe.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lorridor.mcpe.mods.activity.SplashActivity;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages through the real service, as the messaging library hands them in. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {
  private final FirebaseService service =
      Robolectric.buildService(FirebaseService.class).create().get();
  private final NotificationManager notifications = (NotificationManager)
      RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

  /**
   * Passing null leaves the key out entirely; passing "" keeps the key with an empty value, which
   * the second test checks separately.
   */
  private static RemoteMessage message(String url, String image) {
    RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm")
        .addData("title", "New maps").addData("message", "<b>Ten</b> new maps");
    if (url != null) {
      message.addData("url", url);
    }
    if (image != null) {
      message.addData("image", image);
    }
    return message.build();
  }

  @Test
  public void aNewTokenIsStoredForTheNextSplash() {
    // The token must land under "UserTokenID" in the shared user preferences.
    service.onNewToken("tok-9");
    assertEquals("tok-9",
        WelcomeActivity.userPreferences.preferences.getString("UserTokenID", null));
  }

  @Test
  public void aMessageBecomesOneNotificationOpeningItsUrlOrTheSplash() throws Exception {
    ContentServer server = ContentServer.start(0);
    // The image URL points at the test server so the picture is really fetched; the server is
    // stopped only after the message has been handled.
    service.onMessageReceived(message("https://example.com/news", server.url() + "/images/news.png"));
    server.stop();
    Notification picture = shadowOf(notifications).getNotification(1);
    assertEquals("New maps", picture.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // The expected text has no bold tags, so the message is shown as rendered HTML, not as raw
    // markup.
    assertEquals("Ten new maps", picture.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertNotNull(picture.extras.get(Notification.EXTRA_PICTURE));
    // The tap intent carries the message's url as its data.
    Intent tap = shadowOf(picture.contentIntent).getSavedIntent();
    assertEquals("https://example.com/news", tap.getDataString());

    // Empty url and image values must give a plain text notification whose tap opens the splash
    // screen.
    service.onMessageReceived(message("", ""));
    // Still one notification: the second one is posted under id 1 too and replaces the first.
    assertEquals(1, shadowOf(notifications).size());
    Notification text = shadowOf(notifications).getNotification(1);
    assertEquals("Ten new maps",
        text.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    assertEquals(SplashActivity.class.getName(),
        shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());
  }

  @Test
  public void aMessageWithoutAnImageStillShowsItsTextAndOpensItsUrl() {
    // A missing image key must still give the big-text notification and keep the url as the tap
    // target.
    service.onMessageReceived(message("https://example.com/news", null));
    Notification text = shadowOf(notifications).getNotification(1);
    assertEquals("Ten new maps",
        text.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    assertEquals("https://example.com/news",
        shadowOf(text.contentIntent).getSavedIntent().getDataString());
  }
}
