/*
 * Gives typed access to the eleven child views of the activity_install layout plus its root. Both
 * inflate methods inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind resolves the children one id at a time and throws on the first absent one. It turns the
 * nativeAd view into a nested ContainerBinding before building the instance through the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class InstallBinding {

  /**
   * Private root reference; callers get it through getRoot.
   */
  private final CircularRevealRelativeLayout rootView;

  public final ShapeableImageView btnBack;

  public final MaterialTextView btnInstall;

  public final CircularRevealRelativeLayout btnRemoveAds;

  public final RecyclerView categoryRecyclerView;

  public final ShapeableImageView imageThumbnail;

  public final LinearLayout layoutOfNative;

  /**
   * A nested binding over the nativeAd subtree, reached through its own fields rather than as a
   * View.
   */
  public final ContainerBinding nativeAd;

  public final FrameLayout nativeAds;

  public final CircularRevealRelativeLayout toolbarLayout;

  public final MaterialTextView txtDescription;

  public final MaterialTextView txtTitle;

  /**
   * Reachable only from bind, which guarantees that every View argument was found.
   */
  private InstallBinding(CircularRevealRelativeLayout rootView, ShapeableImageView btnBack,
      MaterialTextView btnInstall, CircularRevealRelativeLayout btnRemoveAds,
      RecyclerView categoryRecyclerView, ShapeableImageView imageThumbnail,
      LinearLayout layoutOfNative, ContainerBinding nativeAd, FrameLayout nativeAds,
      CircularRevealRelativeLayout toolbarLayout, MaterialTextView txtDescription,
      MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInstall = btnInstall;
    this.btnRemoveAds = btnRemoveAds;
    this.categoryRecyclerView = categoryRecyclerView;
    this.imageThumbnail = imageThumbnail;
    this.layoutOfNative = layoutOfNative;
    this.nativeAd = nativeAd;
    this.nativeAds = nativeAds;
    this.toolbarLayout = toolbarLayout;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the inflated root is returned detached.
   */
  public static InstallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InstallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; the parent only provides layout params, which keeps the
    // returned view equal to the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_install, parent, false);
    // Passing true with a null parent throws NullPointerException here, before bind is ever
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree; the root must be a CircularRevealRelativeLayout for
   * the final cast to succeed.
   */
  public static InstallBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // which the code after the block uses for its message.
    missingId: {
      id = R.id.btnBack;
      ShapeableImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      MaterialTextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      CircularRevealRelativeLayout btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      ShapeableImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutOfNative;
      LinearLayout layoutOfNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfNative == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      // Taken as a plain View because only its subtree is needed by ContainerBinding.bind below.
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      ContainerBinding binding_nativeAd = ContainerBinding.bind(nativeAd);

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CircularRevealRelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new InstallBinding((CircularRevealRelativeLayout) rootView, btnBack, btnInstall,
          btnRemoveAds, categoryRecyclerView, imageThumbnail, layoutOfNative, binding_nativeAd,
          nativeAds, toolbarLayout, txtDescription, txtTitle);
    }
    // For an id that is not a resource, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view in lookup order; views further down the list are
    // not checked once one is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
