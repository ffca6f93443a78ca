/*
 * Gives typed access to the eleven required views of the activity_search layout. These include an
 * AppCompat SearchView, a RecyclerView, a CardView and two linear layouts. Either inflate path
 * ends in bind, which looks each id up among the root's descendants and builds the holder only
 * when every lookup succeeds. The first missing id stops binding with a NullPointerException that
 * carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView backArrow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView dataDescription;

  @NonNull
  public final ShapeableImageView dataIcon;

  @NonNull
  public final MaterialTextView dataTitle;

  /**
   * noDataLayout and progressBarLayout are required like every other view, so both must exist in
   * the layout even when meant to stay hidden.
   */
  @NonNull
  public final CircularRevealLinearLayout noDataLayout;

  @NonNull
  public final CircularRevealLinearLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerviewSearch;

  @NonNull
  public final CircularRevealLinearLayout relativeLayout;

  /**
   * Typed as the AppCompat SearchView, so the layout must use that class; a framework
   * android.widget.SearchView under this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private; bind is its only caller and supplies references already checked for null.
   */
  private SearchBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView backArrow, @NonNull CardView cardView,
      @NonNull MaterialTextView dataDescription, @NonNull ShapeableImageView dataIcon,
      @NonNull MaterialTextView dataTitle, @NonNull CircularRevealLinearLayout noDataLayout,
      @NonNull CircularRevealLinearLayout progressBarLayout,
      @NonNull RecyclerView recyclerviewSearch, @NonNull CircularRevealLinearLayout relativeLayout,
      @NonNull SearchView searchView, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardView = cardView;
    this.dataDescription = dataDescription;
    this.dataIcon = dataIcon;
    this.dataTitle = dataTitle;
    this.noDataLayout = noDataLayout;
    this.progressBarLayout = progressBarLayout;
    this.recyclerviewSearch = recyclerviewSearch;
    this.relativeLayout = relativeLayout;
    this.searchView = searchView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the result's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater apply parent-based layout
    // params from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name below.
    int id;
    // Eleven ids are checked in field order, from backArrow to txtTitle, and the block is left at
    // the first null.
    missingId: {
      id = R.id.backArrow;
      ShapeableImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dataDescription;
      MaterialTextView dataDescription = ViewBindings.findChildViewById(rootView, id);
      if (dataDescription == null) {
        break missingId;
      }

      id = R.id.dataIcon;
      ShapeableImageView dataIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataIcon == null) {
        break missingId;
      }

      id = R.id.dataTitle;
      MaterialTextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      CircularRevealLinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      CircularRevealLinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerviewSearch;
      // This method only finds the RecyclerView and sets no adapter or layout manager on it.
      RecyclerView recyclerviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSearch == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // The id is relativeLayout but the view is a CircularRevealLinearLayout. Changing the view
      // type in the layout means changing this local and the field together.
      CircularRevealLinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fixes the root type to CircularRevealRelativeLayout, while relativeLayout and the
      // other two linear containers inside it are CircularRevealLinearLayout.
      return new SearchBinding((CircularRevealRelativeLayout) rootView, backArrow, cardView,
          dataDescription, dataIcon, dataTitle, noDataLayout, progressBarLayout, recyclerviewSearch,
          relativeLayout, searchView, txtTitle);
    }
    // Example: a layout that lacks searchView but has every earlier view reports
    // package:id/searchView after nine successful lookups, and txtTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
