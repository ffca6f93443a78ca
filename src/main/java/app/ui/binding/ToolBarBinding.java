/*
 * Looks up the toolbar's back button and title inside a given root view and holds them with that
 * root. The bind method is the only way to build one, and it checks each required child in turn.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the layout_toolbar include: the back button and the screen title.
 */
public final class ToolBarBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView btnBack;

  @NonNull
  public final MaterialTextView txtTitle;

  private ToolBarBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView btnBack, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // missing view, and the exception names that view.
    missingId: {
      id = R.id.btnBack;
      ShapeableImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root passed in must be a CircularRevealRelativeLayout, or this cast throws.
      return new ToolBarBinding((CircularRevealRelativeLayout) rootView, btnBack, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
