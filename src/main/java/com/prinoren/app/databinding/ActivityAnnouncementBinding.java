/*
 * Binds the announcement screen layout to typed fields, so callers read views without repeating id
 * lookups. A caller inflates the layout through either inflate method, both of which end in bind,
 * or passes an already inflated view straight to bind. bind resolves seven child ids in a fixed
 * order and throws at the first one that is absent, so a constructed instance always holds all
 * seven views in final fields that are never reassigned.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAnnouncementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a root of any other class fails with a ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAnnouncement;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvNoticeType;

  private ActivityAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvAnnouncement,
      @NonNull View top, @NonNull TextView tvEmpty, @NonNull TextView tvHelpCenter,
      @NonNull TextView tvNoticeType) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvAnnouncement = rvAnnouncement;
    this.top = top;
    this.tvEmpty = tvEmpty;
    this.tvHelpCenter = tvHelpCenter;
    this.tvNoticeType = tvNoticeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching LayoutParams, but attach is always false here;
    // attaching happens below through addView, so the returned root is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent, since calling
      // addView on null throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both tv_empty
      // and tv_notice_type absent, the first four lookups succeed, the block exits at tv_empty,
      // and only that id is named.
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_announcement;
      RecyclerView rvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      TextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_notice_type;
      TextView tvNoticeType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeType == null) {
        break missingId;
      }

      // Reached only after every one of the seven lookups returned non-null.
      return new ActivityAnnouncementBinding((LinearLayout) rootView, headView, refresh,
          rvAnnouncement, top, tvEmpty, tvHelpCenter, tvNoticeType);
    }
    // getResourceName turns the numeric id into its package:id/name form, such as
    // com.prinoren.app:id/tv_empty, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
