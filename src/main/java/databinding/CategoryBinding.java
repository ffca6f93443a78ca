/*
 * Holds the category screen's views in public final fields, each set once by the constructor.
 * Nothing is looked up or null-checked here, so whoever builds it must pass views that already
 * exist.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of activity_category, looked up by CategoryActivity itself.
 */
public final class CategoryBinding {
  public final CircularRevealRelativeLayout rootView;
  public final ShapeableImageView btnBack;
  public final ShapeableImageView btnSearch;
  public final ProgressBar progressBarBottom;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerFrameLayout;
  public final MaterialTextView txtTitle;

  /**
   * btnBack and btnSearch have the same type, so swapping those two arguments still compiles but
   * wires the wrong views; keep the argument order matching the parameters.
   */
  public CategoryBinding(CircularRevealRelativeLayout rootView, ShapeableImageView btnBack,
      ShapeableImageView btnSearch, ProgressBar progressBarBottom, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerFrameLayout, MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.txtTitle = txtTitle;
  }
}
