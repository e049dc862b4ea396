/*
 * Holds typed references to the eleven child views of activity_add_address under a LinearLayout
 * root, among them two BLEditText inputs, a RecyclerView and two BLTextView views. inflate creates
 * the tree and defers to bind. bind resolves each child by id in a fixed order, throws naming the
 * first missing one, and otherwise builds the instance through the private constructor. All fields
 * are final and non-null, and they are never refreshed from the tree after construction.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout coinLayout;

  @NonNull
  public final BLEditText etAddress;

  @NonNull
  public final BLEditText etRemark;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final RecyclerView rvChain;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final BLTextView tvCommit;

  @NonNull
  public final BLTextView tvPaste;

  /**
   * Several parameters share a type: etAddress/etRemark, tvAddress/tvCoin and tvCommit/tvPaste.
   * The order here and in bind's final call must stay aligned, because a swap compiles without
   * error.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout coinLayout, @NonNull BLEditText etAddress,
      @NonNull BLEditText etRemark, @NonNull HeadView headView, @NonNull ImageView ivCoin,
      @NonNull RecyclerView rvChain, @NonNull View top, @NonNull TextView tvAddress,
      @NonNull TextView tvCoin, @NonNull BLTextView tvCommit, @NonNull BLTextView tvPaste) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.etAddress = etAddress;
    this.etRemark = etRemark;
    this.headView = headView;
    this.ivCoin = ivCoin;
    this.rvChain = rvChain;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvCoin = tvCoin;
    this.tvCommit = tvCommit;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not generated against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate addView call, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id reported below.
    int id;
    // Lookups stop at the first absent view. For example, if coin_layout, et_address and et_remark
    // exist but head_view does not, id ends as R.id.head_view and the rest are skipped.
    missingId: {
      id = R.id.coin_layout;
      BLLinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.et_address;
      BLEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_remark;
      BLEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      // The inferred type must match the layout's class for this id. A mismatch throws
      // ClassCastException at assignment instead of reaching the missing-view path.
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.rv_chain;
      RecyclerView rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      BLTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      BLTextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddAddressBinding((LinearLayout) rootView, coinLayout, etAddress, etRemark,
          headView, ivCoin, rvChain, top, tvAddress, tvCoin, tvCommit, tvPaste);
    }
    // Only a break leads here, so id is the absent view's id, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
