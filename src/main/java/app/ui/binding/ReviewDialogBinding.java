/*
 * Binds the review dialog layout, whose root is a CircularRevealRelativeLayout, to thirteen typed
 * children found by id. Both inflate overloads funnel into bind, which looks the children up one
 * after another and stops at the first that is absent, so callers either get every field set or an
 * exception naming that one id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the view {@link R.layout#dialog_review}. To get an instance of this
 * class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or {@link #bind(View)}.
 */
public final class ReviewDialogBinding {
  /**
   * The root of view {@link R.layout#dialog_review}.
   */
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final MaterialTextView btnRate;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final TextInputEditText edtFeedback;

  @NonNull
  public final ShapeableImageView emoji;

  @NonNull
  public final CircularRevealLinearLayout layoutOfFeedback;

  @NonNull
  public final CircularRevealLinearLayout linearLayout;

  @NonNull
  public final ShapeableImageView start1;

  @NonNull
  public final ShapeableImageView start2;

  @NonNull
  public final ShapeableImageView start3;

  @NonNull
  public final ShapeableImageView start4;

  @NonNull
  public final ShapeableImageView start5;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtLimit;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private ReviewDialogBinding(@NonNull final CircularRevealRelativeLayout rootView,
      @NonNull final MaterialTextView btnRate, @NonNull final MaterialTextView description,
      @NonNull final TextInputEditText edtFeedback, @NonNull final ShapeableImageView emoji,
      @NonNull final CircularRevealLinearLayout layoutOfFeedback,
      @NonNull final CircularRevealLinearLayout linearLayout,
      @NonNull final ShapeableImageView start1, @NonNull final ShapeableImageView start2,
      @NonNull final ShapeableImageView start3, @NonNull final ShapeableImageView start4,
      @NonNull final ShapeableImageView start5, @NonNull final MaterialTextView title,
      @NonNull final MaterialTextView txtLimit) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.description = description;
    this.edtFeedback = edtFeedback;
    this.emoji = emoji;
    this.layoutOfFeedback = layoutOfFeedback;
    this.linearLayout = linearLayout;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.start5 = start5;
    this.title = title;
    this.txtLimit = txtLimit;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so root is the dialog layout itself; attaching is done by hand,
    // which requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDialogBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups follow the field order from btnRate to txtLimit; id is reassigned before each so a
    // break leaves it at the failing one, e.g. if emoji is absent, id is R.id.emoji and later ids
    // are never tried.
    missingId: {
      id = R.id.btnRate;
      MaterialTextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // findChildViewById returns its generic type unchecked, so a view with this id that is not a
      // TextInputEditText fails with ClassCastException at this assignment instead of taking the
      // missing-id path.
      id = R.id.edtFeedback;
      TextInputEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.emoji;
      ShapeableImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.layoutOfFeedback;
      CircularRevealLinearLayout layoutOfFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfFeedback == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      CircularRevealLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // start1 through start5 are five separate required lookups of the same view type; each has
      // its own id and a break on any of them.
      id = R.id.start1;
      ShapeableImageView start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start2;
      ShapeableImageView start2 = ViewBindings.findChildViewById(rootView, id);
      if (start2 == null) {
        break missingId;
      }

      id = R.id.start3;
      ShapeableImageView start3 = ViewBindings.findChildViewById(rootView, id);
      if (start3 == null) {
        break missingId;
      }

      id = R.id.start4;
      ShapeableImageView start4 = ViewBindings.findChildViewById(rootView, id);
      if (start4 == null) {
        break missingId;
      }

      id = R.id.start5;
      ShapeableImageView start5 = ViewBindings.findChildViewById(rootView, id);
      if (start5 == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      MaterialTextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found; a root that is not a
      // CircularRevealRelativeLayout throws ClassCastException.
      return new ReviewDialogBinding((CircularRevealRelativeLayout) rootView, btnRate, description,
          edtFeedback, emoji, layoutOfFeedback, linearLayout, start1, start2, start3, start4, start5,
          title, txtLimit);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // failing id for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
