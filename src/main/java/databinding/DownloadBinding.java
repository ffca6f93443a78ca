/*
 * Gathers the download screen's views into public final fields, set once by the constructor with
 * no lookup or null checks of its own. DownloadButtonClickListener works through these fields: it
 * disables btnDownload and reveals layoutDownloadProgress and txtSeekBarProgress, then moves
 * downloadSeekBar as bytes arrive. The native ad slot arrives already bound as a NativeAdBinding.
 */
package databinding;

import android.widget.SeekBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of activity_download, looked up by DownloadActivity itself.
 */
public final class DownloadBinding {
  public final NestedScrollView rootView;
  public final ShapeableImageView btnBack;
  public final CircularRevealLinearLayout btnDownload;
  public final MaterialTextView btnDownloadText;
  public final CircularRevealRelativeLayout btnRemoveAds;
  public final CircularRevealLinearLayout downloadLayout;
  public final SeekBar downloadSeekBar;
  public final ShapeableImageView imageThumbnail;
  /**
   * Made visible when a download starts, together with the seek bar and its percentage text.
   */
  public final CircularRevealLinearLayout layoutDownloadProgress;
  public final CircularRevealLinearLayout layoutDownloadWait;
  public final NativeAdBinding nativeAds;
  public final LottieAnimationView premium;
  public final RecyclerView recyclerViewFeatured;
  /**
   * Holds the percentage text, such as "25%", written on the UI thread whenever the whole percent
   * changes.
   */
  public final MaterialTextView txtSeekBarProgress;
  public final MaterialTextView txtSize;
  public final MaterialTextView txtTitle;
  public final MaterialTextView txtVersion;

  /**
   * Takes seventeen views, and several share a type (CircularRevealLinearLayout,
   * MaterialTextView). A swapped pair therefore compiles but silently wires the wrong view, so
   * keep the argument order matching the parameter list.
   */
  public DownloadBinding(NestedScrollView rootView, ShapeableImageView btnBack,
      CircularRevealLinearLayout btnDownload, MaterialTextView btnDownloadText,
      CircularRevealRelativeLayout btnRemoveAds, CircularRevealLinearLayout downloadLayout,
      SeekBar downloadSeekBar, ShapeableImageView imageThumbnail,
      CircularRevealLinearLayout layoutDownloadProgress,
      CircularRevealLinearLayout layoutDownloadWait, NativeAdBinding nativeAds,
      LottieAnimationView premium, RecyclerView recyclerViewFeatured,
      MaterialTextView txtSeekBarProgress, MaterialTextView txtSize, MaterialTextView txtTitle,
      MaterialTextView txtVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnDownloadText = btnDownloadText;
    this.btnRemoveAds = btnRemoveAds;
    this.downloadLayout = downloadLayout;
    this.downloadSeekBar = downloadSeekBar;
    this.imageThumbnail = imageThumbnail;
    this.layoutDownloadProgress = layoutDownloadProgress;
    this.layoutDownloadWait = layoutDownloadWait;
    this.nativeAds = nativeAds;
    this.premium = premium;
    this.recyclerViewFeatured = recyclerViewFeatured;
    this.txtSeekBarProgress = txtSeekBarProgress;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
  }
}
