/*
 * Holds typed references to the popup_draw_reward layout: a SmartRefreshLayout, a record
 * RecyclerView, and close and empty TextViews under a BLConstraintLayout root. Both inflate
 * overloads end in bind, which looks up the four children in a fixed order and throws naming the
 * first one that is absent. All fields are final and set once in the private constructor, so a
 * binding cannot exist with any of these views missing.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class PopupDrawRewardBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEmpty;

  private PopupDrawRewardBinding(@NonNull BLConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvClose, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.tvClose = tvClose;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static PopupDrawRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater does not attach the view; parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.popup_draw_reward, parent, false);
    // addView is called on parent directly, so attachToRoot true with a null parent throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id left at the view that was not found; for
    // example, if rv_record is missing, refresh has been found but is discarded, and the message
    // names rv_record.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed; the cast throws ClassCastException if the root
      // is not a BLConstraintLayout.
      return new PopupDrawRewardBinding((BLConstraintLayout) rootView, refresh, rvRecord, tvClose,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
