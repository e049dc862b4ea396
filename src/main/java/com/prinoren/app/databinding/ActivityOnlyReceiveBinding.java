/*
 * Wraps the activity_only_receive layout, whose root LinearLayout holds five child views,
 * including a RecyclerView and a SwitchButton. inflate creates the tree and passes its root to
 * bind, which fetches each view by id in a fixed order. bind builds the binding only when all five
 * are found, and otherwise throws, naming the first id it could not find. Fields are final and set
 * once by the private constructor.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityOnlyReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is private, so bind is the only caller, and it passes only views it has
   * already checked for null.
   */
  private ActivityOnlyReceiveBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull RecyclerView rvCoin, @NonNull SwitchButton switchButton, @NonNull View top,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.headView = headView;
    this.rvCoin = rvCoin;
    this.switchButton = switchButton;
    this.top = top;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. The root is added to it
   * afterwards only if attachToParent is true, and then the parent must not be null.
   */
  @NonNull
  public static ActivityOnlyReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_only_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlyReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is head_view, rv_coin, switch_button, top, tv_tip. If rv_coin and tv_tip
    // are both absent, the error names rv_coin, because the search stops at the first null.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActivityOnlyReceiveBinding((LinearLayout) rootView, headView, rvCoin, switchButton,
          top, tvTip);
    }
    // Thrown as NullPointerException with a message like "Missing required view with ID:
    // com.prinoren.app:id/switch_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
