/*
 * Binds the activity_help_center layout, whose root is a BLLinearLayout, and exposes seven child
 * views, including two RecyclerViews, as final fields. Either inflate overload builds the tree
 * from the layout and passes the root to bind. bind can also be used on a tree inflated elsewhere.
 * bind checks the seven ids in a fixed order and throws with the resource name of the first absent
 * one; otherwise it builds the instance from those views.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final RecyclerView rvHotArticle;

  @NonNull
  public final RecyclerView rvOperate;

  /**
   * Here top is typed BLView rather than plain View, so the view at R.id.top in this layout must
   * be that class, even though the same id holds a plain View in other bindings.
   */
  @NonNull
  public final BLView top;

  @NonNull
  public final TextView tvTipOne;

  @NonNull
  public final TextView tvTipTwo;

  /**
   * The two RecyclerView parameters sit side by side. Swapping rvHotArticle and rvOperate in the
   * call from bind would compile but bind each field to the other list.
   */
  private ActivityHelpCenterBinding(@NonNull BLLinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivRobot, @NonNull RecyclerView rvHotArticle,
      @NonNull RecyclerView rvOperate, @NonNull BLView top, @NonNull TextView tvTipOne,
      @NonNull TextView tvTipTwo) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivRobot = ivRobot;
    this.rvHotArticle = rvHotArticle;
    this.rvOperate = rvOperate;
    this.top = top;
    this.tvTipOne = tvTipOne;
    this.tvTipTwo = tvTipTwo;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the layout params the inflater builds, since inflation never attaches.
   * With attachToParent true and a null parent, parent.addView throws.
   */
  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.rv_hot_article;
      RecyclerView rvHotArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvHotArticle == null) {
        break missingId;
      }

      id = R.id.rv_operate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      id = R.id.top;
      BLView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_tip_one;
      TextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_two;
      TextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTwo == null) {
        break missingId;
      }

      return new ActivityHelpCenterBinding((BLLinearLayout) rootView, headView, ivRobot,
          rvHotArticle, rvOperate, top, tvTipOne, tvTipTwo);
    }
    // getResourceName yields package:type/entry. For example, a missing rv_operate is reported
    // with a name ending in id/rv_operate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
