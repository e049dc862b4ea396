/*
 * Inflates or wraps the activity_qr_code layout, rooted at a LinearLayout, and resolves four child
 * views into final fields: a HeadView, a ZoomageView, a plain View and a TextView. inflate passes
 * the new tree to bind. bind looks the views up in that order and either returns a fully populated
 * object or throws, naming the first id not found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  /**
   * Typed as ZoomageView; a view of another class under iv_code makes bind fail with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ZoomageView ivCode;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvSaveCode;

  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ZoomageView ivCode, @NonNull View top, @NonNull TextView tvSaveCode) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivCode = ivCode;
    this.top = top;
    this.tvSaveCode = tvSaveCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, reaches bind; addView below
    // handles attachment.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // If the layout lacks tv_save_code, the three earlier lookups succeed, id ends as
    // R.id.tv_save_code, and its resource name appears in the message.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ZoomageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_save_code;
      TextView tvSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCode == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new ActivityQrCodeBinding((LinearLayout) rootView, headView, ivCode, top, tvSaveCode);
    }
    // getResourceName converts the int id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
