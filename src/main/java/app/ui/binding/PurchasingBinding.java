/*
 * Gives typed access to the fourteen required views of the activity_purchasing layout. Most are
 * MaterialTextView, alongside one image view and three relative containers. Inflation goes through
 * bind, which finds each view by id in field order and builds the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id that found nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class PurchasingBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView btnClose;

  @NonNull
  public final MaterialTextView btnContinue;

  @NonNull
  public final MaterialTextView btnTxtRestore;

  @NonNull
  public final MaterialTextView btnType;

  @NonNull
  public final MaterialTextView featureFour;

  @NonNull
  public final MaterialTextView featureOne;

  @NonNull
  public final MaterialTextView featureThree;

  @NonNull
  public final MaterialTextView featureTwo;

  /**
   * Despite its name, image is typed as a CircularRevealRelativeLayout container, so ImageView
   * methods are not available on it.
   */
  @NonNull
  public final CircularRevealRelativeLayout image;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialTextView termText;

  @NonNull
  public final MaterialTextView titleHeader;

  @NonNull
  public final CircularRevealRelativeLayout topLayout;

  @NonNull
  public final MaterialTextView txtPrice;

  /**
   * Ten of the parameters are MaterialTextView, so swapping two of them here or in the call inside
   * bind still compiles but wires the wrong views to the fields.
   */
  private PurchasingBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull ShapeableImageView btnClose, @NonNull MaterialTextView btnContinue,
      @NonNull MaterialTextView btnTxtRestore, @NonNull MaterialTextView btnType,
      @NonNull MaterialTextView featureFour, @NonNull MaterialTextView featureOne,
      @NonNull MaterialTextView featureThree, @NonNull MaterialTextView featureTwo,
      @NonNull CircularRevealRelativeLayout image, @NonNull MaterialTextView privacyText,
      @NonNull MaterialTextView termText, @NonNull MaterialTextView titleHeader,
      @NonNull CircularRevealRelativeLayout topLayout, @NonNull MaterialTextView txtPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnTxtRestore = btnTxtRestore;
    this.btnType = btnType;
    this.featureFour = featureFour;
    this.featureOne = featureOne;
    this.featureThree = featureThree;
    this.featureTwo = featureTwo;
    this.image = image;
    this.privacyText = privacyText;
    this.termText = termText;
    this.titleHeader = titleHeader;
    this.topLayout = topLayout;
    this.txtPrice = txtPrice;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attach branch never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_purchasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name below.
    int id;
    // Lookups follow the field order, which is alphabetical, so featureFour is checked before
    // featureOne; this order decides which missing id is reported.
    missingId: {
      id = R.id.btnClose;
      ShapeableImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnTxtRestore;
      MaterialTextView btnTxtRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtRestore == null) {
        break missingId;
      }

      id = R.id.btnType;
      MaterialTextView btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.featureFour;
      MaterialTextView featureFour = ViewBindings.findChildViewById(rootView, id);
      if (featureFour == null) {
        break missingId;
      }

      id = R.id.featureOne;
      MaterialTextView featureOne = ViewBindings.findChildViewById(rootView, id);
      if (featureOne == null) {
        break missingId;
      }

      id = R.id.featureThree;
      MaterialTextView featureThree = ViewBindings.findChildViewById(rootView, id);
      if (featureThree == null) {
        break missingId;
      }

      id = R.id.featureTwo;
      MaterialTextView featureTwo = ViewBindings.findChildViewById(rootView, id);
      if (featureTwo == null) {
        break missingId;
      }

      id = R.id.image;
      CircularRevealRelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.privacyText;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.termText;
      MaterialTextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      // The layout id is title_header while the field is titleHeader, so a missing view here is
      // reported as title_header.
      id = R.id.title_header;
      MaterialTextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.topLayout;
      CircularRevealRelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      MaterialTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CircularRevealRelativeLayout, and the arguments
      // follow the constructor's parameter order exactly.
      return new PurchasingBinding((CircularRevealRelativeLayout) rootView, btnClose, btnContinue,
          btnTxtRestore, btnType, featureFour, featureOne, featureThree, featureTwo, image,
          privacyText, termText, titleHeader, topLayout, txtPrice);
    }
    // Example: with btnType removed from the layout, btnClose, btnContinue and btnTxtRestore are
    // found, the fourth lookup yields null, id is R.id.btnType, and the exception names
    // package:id/btnType; the feature views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
