/*
 * Runs the download screen's button. onClick picks one of three routes from the DownloadActivity
 * state: a file already downloaded opens the install screen, and a premium item opens the premium
 * screen when ads are on and the user is not subscribed. Any other item is fetched on a new thread
 * into a ".part" file, with progress posted back to the UI thread. When the transfer finishes, the
 * file is renamed to its final name and the install screen opens. Any IOException deletes the part
 * file, shows a toast and resets the screen's views.
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorridor.mcpe.mods.activity.DownloadActivity;
import com.lorridor.mcpe.mods.activity.EBMM_InstallActivity;
import com.lorridor.mcpe.mods.activity.EBMM_PremiumActivity;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import utils.StorageUtil;
import x3.ContentModel;

/**
 * The download button: a downloaded item opens the install screen; a premium item, while ads are
 * on and the user is not subscribed, opens the premium screen; any other item is downloaded into
 * the app's folder with the seek bar as progress, then the install screen opens.
 */
public class DownloadButtonClickListener implements View.OnClickListener {
    private final DownloadActivity activity;

    public DownloadButtonClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContentModel item = activity.dataModel;
        if (activity.isFileDownloaded()) {
            openInstall();
        } else if (WelcomeActivity.appPreferences.isAdsEnabled()
                && !WelcomeActivity.userPreferences.isSubscribed() && item.getPrice().equals("1")) {
            activity.startActivity(new Intent(activity, EBMM_PremiumActivity.class));
        } else {
            download(item.getBundle(),
                    new File(StorageUtil.getAppDirectory(activity), DownloadActivity.fileName));
        }
    }

    private void download(String url, File file) {
        // Disabled first so a second tap cannot start another download of the same file while this
        // one runs.
        activity.binding.btnDownload.setEnabled(false);
        activity.binding.layoutDownloadProgress.setVisibility(View.VISIBLE);
        activity.binding.txtSeekBarProgress.setVisibility(View.VISIBLE);
        showProgress(0);
        new Thread(() -> {
            // Writing under a separate name means the final file name appears only after the whole
            // body has been written and renamed.
            File part = new File(file.getPath() + ".part");
            try {
                URLConnection connection = new URL(url).openConnection();
                // This is -1 when the server sends no length. In that case the percent stays at 0
                // until the install screen opens.
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = 0;
                    // read returns -1 at the end of the stream, and the loop stops on any value
                    // not above 0.
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Whole percent of the bytes so far, computed in long to avoid overflow.
                        // For example, 3,000 of 12,000 bytes gives 25.
                        int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        // Posts to the UI only when the whole percent changes, at most about a
                        // hundred posts per download instead of one per 8 KB buffer.
                        if (percent != shown) {
                            shown = percent;
                            activity.runOnUiThread(() -> showProgress(percent));
                        }
                    }
                }
                // renameTo returns false instead of throwing, so the failure is raised as an
                // IOException to reach the cleanup below.
                if (!part.renameTo(file)) {
                    throw new IOException("could not save " + file);
                }
                activity.runOnUiThread(this::openInstall);
            } catch (IOException e) {
                // Removing the partial file means a retry starts again from byte zero.
                part.delete();
                // Views may only be changed on the UI thread, so the toast and the reset are
                // posted there from the worker thread.
                activity.runOnUiThread(() -> {
                    Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                    activity.resetDownloadViews();
                });
            }
        }).start();
    }

    private void showProgress(int percent) {
        activity.binding.downloadSeekBar.setProgress(percent);
        activity.binding.txtSeekBarProgress.setText(percent + "%");
    }

    private void openInstall() {
        Intent intent = new Intent(activity, EBMM_InstallActivity.class);
        intent.putExtra("dataModel", activity.dataModel);
        intent.putExtra("name", DownloadActivity.fileName);
        // Passes on the data type this screen was opened with, which is null if its intent had
        // none.
        intent.putExtra("dataType", activity.getIntent().getStringExtra("dataType"));
        activity.startActivity(intent);
    }
}
