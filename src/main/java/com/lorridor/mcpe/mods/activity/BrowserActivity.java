package com.lorridor.mcpe.mods.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the in-house ad link, the stored appStore, in the browser and finishes. Callers pass
 * "inter" ("true" for the in-house interstitial, "false" for a banner or native tap).
 */
public class BrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = WelcomeActivity.appPreferences.preferences.getString("appStore", "");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
