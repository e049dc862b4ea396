/*
 * Gives typed access to the ten child views of the popup_k_tab layout and to its ConstraintLayout
 * root. inflate creates the view tree and passes its root to bind, which looks up each child id in
 * declaration order and stops at the first that is absent. A successful bind hands every found
 * view to the private constructor, so no public field of a returned instance is null. A missing id
 * ends in a NullPointerException whose message carries that id's resource name, not in a partly
 * filled binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

@SuppressWarnings("all")
public final class PopupKTabBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final View intervalShadow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSet;

  /**
   * Private; bind is the only caller and has verified each argument non-null first.
   */
  private PopupKTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideLayout, @NonNull View intervalShadow,
      @NonNull ImageView ivIcon, @NonNull View line, @NonNull RecyclerView rvTab,
      @NonNull View topShadow, @NonNull TextView tvClick, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvSelectTime, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.intervalShadow = intervalShadow;
    this.ivIcon = ivIcon;
    this.line = line;
    this.rvTab = rvTab;
    this.topShadow = topShadow;
    this.tvClick = tvClick;
    this.tvConfirm = tvConfirm;
    this.tvSelectTime = tvSelectTime;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.popup_k_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Here the lookup result is a ConstraintLayout child distinct from the root, so the layout
      // must give guide_layout that type, or the assignment fails with ClassCastException.
      id = R.id.guide_layout;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.interval_shadow;
      View intervalShadow = ViewBindings.findChildViewById(rootView, id);
      if (intervalShadow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // intervalShadow, line and topShadow are held as plain View, so any widget type with these
      // ids satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new PopupKTabBinding((ConstraintLayout) rootView, guideLayout, intervalShadow, ivIcon,
          line, rvTab, topShadow, tvClick, tvConfirm, tvSelectTime, tvSet);
    }
    // id was last set to the lookup that failed; if only tv_set is missing, all nine earlier
    // checks pass and the message names tv_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
