/*
 * Exposes the popup_master_join_group_success layout as a BLLinearLayout root with one required
 * TextView under tv_content. Both inflate overloads funnel into bind, which creates the binding
 * only after that single lookup succeeds.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupMasterJoinGroupSuccessBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private PopupMasterJoinGroupSuccessBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMasterJoinGroupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup detached, with no parent layout params, and leaves the caller to place
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMasterJoinGroupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_master_join_group_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMasterJoinGroupSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Only descendants of rootView are searched, so tv_content must sit below the root and
      // cannot be the root itself.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopupMasterJoinGroupSuccessBinding((BLLinearLayout) rootView, tvContent);
    }
    // With a single lookup, id can only be R.id.tv_content here, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
