/*
 * Holds the views of the activity_chat_set layout: a LinearLayout root, a HeadView, two
 * SwitchButtons, a top View and three TextViews. inflate creates the tree, adds it to a parent
 * only on request, and hands it to bind, which resolves each child by id in field order. A binding
 * exists only if all seven are found; otherwise bind throws a NullPointerException with the
 * resource name of the first missing id.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityChatSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are public and final. Callers read the views straight from the binding, and
   * the fields stay fixed to the tree that was bound.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final SwitchButton switchQuiet;

  @NonNull
  public final SwitchButton switchTop;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSearch;

  private ActivityChatSetBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull SwitchButton switchQuiet, @NonNull SwitchButton switchTop, @NonNull View top,
      @NonNull TextView tvClear, @NonNull TextView tvRemark, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.headView = headView;
    this.switchQuiet = switchQuiet;
    this.switchTop = switchTop;
    this.top = top;
    this.tvClear = tvClear;
    this.tvRemark = tvRemark;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_set, parent, false);
    // Attaching is done here rather than by the inflater, so the method returns the layout's own
    // root, not the parent. A null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSetBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The two switches share a type, so only their separate ids keep switch_quiet and switch_top
      // from being swapped.
      id = R.id.switch_quiet;
      SwitchButton switchQuiet = ViewBindings.findChildViewById(rootView, id);
      if (switchQuiet == null) {
        break missingId;
      }

      id = R.id.switch_top;
      SwitchButton switchTop = ViewBindings.findChildViewById(rootView, id);
      if (switchTop == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast to LinearLayout is unchecked and comes after every lookup has passed.
      return new ActivityChatSetBinding((LinearLayout) rootView, headView, switchQuiet, switchTop,
          top, tvClear, tvRemark, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
