/*
 * Collects the views of the activity_group_manage layout under a LinearLayout root. They are four
 * SwitchButtons, a HeadView, a nested ConstraintLayout, a view with the id top and three
 * TextViews. inflate builds the tree from the resource and calls bind. bind searches for each
 * child by id in a fixed sequence, stops at the first one that is missing and reports it by name.
 * Only when all ten are found does it call the private constructor.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * There is no public constructor, so an instance always comes from bind with every view already
 * checked.
 */
public final class ActivityGroupManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other public ones are set once in the constructor and never reassigned.
   * Each keeps pointing at the view bind found, even if the layout is changed later.
   */
  @NonNull
  public final SwitchButton changeName;

  @NonNull
  public final SwitchButton estoppel;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SwitchButton joinGroup;

  @NonNull
  public final SwitchButton showGroup;

  /**
   * showLayout is found with the same descendant search as the leaf views, so its children such as
   * show_group are found directly from the root and not through this field.
   */
  @NonNull
  public final ConstraintLayout showLayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Takes the views in the same order bind found them, and the order of the arguments at the call
   * must match these parameters exactly.
   */
  private ActivityGroupManageBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton changeName, @NonNull SwitchButton estoppel,
      @NonNull HeadView headView, @NonNull SwitchButton joinGroup,
      @NonNull SwitchButton showGroup, @NonNull ConstraintLayout showLayout, @NonNull View top,
      @NonNull TextView tvDismiss, @NonNull TextView tvManager, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.changeName = changeName;
    this.estoppel = estoppel;
    this.headView = headView;
    this.joinGroup = joinGroup;
    this.showGroup = showGroup;
    this.showLayout = showLayout;
    this.top = top;
    this.tvDismiss = tvDismiss;
    this.tvManager = tvManager;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root, not parent, is passed on to bind. addView
    // attaches it only when asked and relies on parent being non-null.
    View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // There are ten lookups here. If tv_manager is missing, change_name through tv_dismiss have
    // already been found, tv_transfer is skipped, and the exception names tv_manager.
    missingId: {
      id = R.id.change_name;
      SwitchButton changeName = ViewBindings.findChildViewById(rootView, id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.estoppel;
      SwitchButton estoppel = ViewBindings.findChildViewById(rootView, id);
      if (estoppel == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.join_group;
      SwitchButton joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.show_group;
      SwitchButton showGroup = ViewBindings.findChildViewById(rootView, id);
      if (showGroup == null) {
        break missingId;
      }

      id = R.id.show_layout;
      ConstraintLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and any other root type throws a
      // ClassCastException.
      return new ActivityGroupManageBinding((LinearLayout) rootView, changeName, estoppel, headView,
          joinGroup, showGroup, showLayout, top, tvDismiss, tvManager, tvTransfer);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
