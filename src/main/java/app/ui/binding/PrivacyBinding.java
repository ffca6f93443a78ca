/*
 * Gives typed access to the six required views of the activity_privacy layout. Two of them are
 * MaterialCheckBox views, and the others are text views and a linear container. The calls run in
 * one order: inflate, an optional attach, then bind. bind finds each view by id and builds the
 * holder only when all are present; otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class PrivacyBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout bottomLayout;

  @NonNull
  public final MaterialTextView btnPrivacy;

  @NonNull
  public final MaterialCheckBox privacy;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialCheckBox term;

  @NonNull
  public final MaterialTextView termText;

  private PrivacyBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealLinearLayout bottomLayout, @NonNull MaterialTextView btnPrivacy,
      @NonNull MaterialCheckBox privacy, @NonNull MaterialTextView privacyText,
      @NonNull MaterialCheckBox term, @NonNull MaterialTextView termText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnPrivacy = btnPrivacy;
    this.privacy = privacy;
    this.privacyText = privacyText;
    this.term = term;
    this.termText = termText;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, which leaves adding getRoot() to a hierarchy to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root of R.layout.activity_privacy must be a CircularRevealLinearLayout, since bind casts
    // the root to that type.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name below.
    int id;
    // Lookups run bottomLayout, btnPrivacy, privacy, privacyText, term, termText; on a layout
    // missing both term and termText, only term is reported.
    missingId: {
      id = R.id.bottomLayout;
      CircularRevealLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      MaterialTextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.privacy;
      // privacy and term are matched by id alone, so a view with that id that is not a
      // MaterialCheckBox fails the assignment with ClassCastException.
      MaterialCheckBox privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacyText;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.term;
      MaterialCheckBox term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.termText;
      MaterialTextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      // Reached only after all six checks pass, so no field of the result is null.
      return new PrivacyBinding((CircularRevealLinearLayout) rootView, bottomLayout, btnPrivacy,
          privacy, privacyText, term, termText);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
