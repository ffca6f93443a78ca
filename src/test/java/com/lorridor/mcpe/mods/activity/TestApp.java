package com.lorridor.mcpe.mods.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the content server, the main looper, the started screens. */
public final class TestApp {
  private TestApp() {
  }

  /** Starts the content server on a free port and points the app at it. */
  public static ContentServer startServer() throws IOException {
    ContentServer server = ContentServer.start(0);
    helpers.ApiClient.INSTANCE.setBaseUrl(server.url());
    return server;
  }

  /** Runs the main looper until the condition holds: network answers come back on it. */
  public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("not reached in 10 s", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  static void advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  static Intent next(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  /** Fails when the shown dialog cuts one of these texts: each must get the height its lines take. */
  static void assertShowsWhole(Dialog dialog, int... textIds) {
    shadowOf(Looper.getMainLooper()).idle();
    for (int id : textIds) {
      TextView text = dialog.findViewById(id);
      assertTrue("cut: " + text.getText(), text.getLayout().getHeight()
          <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
    }
  }

  static void config(String key, boolean value) {
    WelcomeActivity.appPreferences.preferences.edit().putBoolean(key, value).apply();
  }
}
