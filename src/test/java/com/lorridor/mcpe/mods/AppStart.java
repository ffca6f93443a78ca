/*
 * Runs the app under Robolectric against a local content server and follows each activity that the
 * previous one starts. For each screen it waits, advancing the main looper, for a next started
 * intent, then prints the screen's shown texts and builds the next activity from that intent. The
 * walk ends when a screen starts nothing within the wait, and the server is then stopped.
 */
package com.lorridor.mcpe.mods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.mcpe.mods.activity.SplashActivity;

import contentserver.ContentServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: the launcher activity, with the content server running, then
 * each screen the app opens by itself, printed with its visible texts. Not part of the test run:
 * README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() throws Exception {
    ContentServer server = ContentServer.start(0);
    // Points the app's base URL at the local server before any activity exists, so the first
    // requests already go there.
    helpers.ApiClient.INSTANCE.setBaseUrl(server.url());
    Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
    while (screen != null) {
      Intent next = null;
      // Each round sleeps 20 ms of real time so background work can progress, then runs 100 ms of
      // main-looper time; 100 rounds reach the 10,000 ms limit.
      for (int waited = 0; next == null && waited < 10_000; waited += 100) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        next = shadowOf(screen).getNextStartedActivity();
      }
      print(screen);
      // The next activity is built from the intent's own component class and extras, as the system
      // would start it.
      screen = next == null ? null : (Activity) Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
          .setup().get();
    }
    server.stop();
  }

  private static void print(Activity screen) {
    StringBuilder texts = new StringBuilder();
    collect(screen.getWindow().getDecorView(), texts);
    System.out.println("SCREEN " + screen.getClass().getSimpleName() + ":" + texts);
  }

  private static void collect(View view, StringBuilder texts) {
    // A view that is not shown, or sits inside a parent that is not, is skipped together with its
    // children.
    if (!view.isShown()) {
      return;
    }
    // Empty texts are left out, so each bracket in the output holds visible words.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append(" [").append(((TextView) view).getText()).append(']');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
