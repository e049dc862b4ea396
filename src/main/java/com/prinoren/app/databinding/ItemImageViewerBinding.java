package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lxj.xpopup.photoview.PhotoView;
import com.prinoren.app.R;

/**
 * A view Binding object class for the item_image_viewer layout XML file.
 */
public final class ItemImageViewerBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The photo_view view in this layout.
   */
  @NonNull
  public final PhotoView photoView;

  /**
   * The scale_view view in this layout.
   */
  @NonNull
  public final SubsamplingScaleImageView scaleView;

  /**
   * Only bind calls this, once both photo_view and scale_view have been found.
   */
  private ItemImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView,
      @NonNull SubsamplingScaleImageView scaleView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.scaleView = scaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemImageViewerBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemImageViewerBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout root that bind casts. A null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemImageViewerBinding.
   */
  @NonNull
  public static ItemImageViewerBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // Both views are required. If photo_view is missing, its id is reported even when scale_view
    // is also absent, because the search stops at the first miss.
    missingId: {
      id = R.id.photo_view;
      // Each found view must match its declared type. Otherwise the assignment throws
      // ClassCastException instead of reporting a missing id.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.scale_view;
      SubsamplingScaleImageView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemImageViewerBinding((ConstraintLayout) rootView, photoView, scaleView);
    }
    // getResourceName turns the last attempted id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
