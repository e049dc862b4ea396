/*
 * Binds fragment_chain_withdraw, whose root is a ScrollView, and exposes eleven views: an address
 * container and its EditText, a scan ImageView, two DrawableTextViews, four plain TextViews and
 * two BLTextViews. inflate builds the tree unattached, optionally adds it to the parent, and hands
 * the root to bind. bind checks the eleven IDs in the order the fields are declared and throws on
 * the first one missing, so a returned binding has every field set.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.DrawableTextView;

public final class FragmentChainWithdrawBinding implements ViewBinding {
  /**
   * bind searches beneath this root's children rather than matching the root itself, so the bound
   * views must sit inside the ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BLConstraintLayout addressLayout;

  /**
   * Declared as a plain EditText rather than a BLEditText; the view found under et_address must be
   * an EditText or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final DrawableTextView tvAddress;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvEnsAddress;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final BLTextView tvMainNet;

  @NonNull
  public final TextView tvMainNetText;

  @NonNull
  public final BLTextView tvNetTip;

  @NonNull
  public final DrawableTextView tvPaste;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentChainWithdrawBinding(@NonNull ScrollView rootView,
      @NonNull BLConstraintLayout addressLayout, @NonNull EditText etAddress,
      @NonNull ImageView ivScan, @NonNull DrawableTextView tvAddress,
      @NonNull TextView tvAddressText, @NonNull TextView tvEnsAddress, @NonNull TextView tvError,
      @NonNull BLTextView tvMainNet, @NonNull TextView tvMainNetText, @NonNull BLTextView tvNetTip,
      @NonNull DrawableTextView tvPaste) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.etAddress = etAddress;
    this.ivScan = ivScan;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvEnsAddress = tvEnsAddress;
    this.tvError = tvError;
    this.tvMainNet = tvMainNet;
    this.tvMainNetText = tvMainNetText;
    this.tvNetTip = tvNetTip;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChainWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChainWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater can still create layout params that match it, even
    // though attaching waits for the next line.
    View root = inflater.inflate(R.layout.fragment_chain_withdraw, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChainWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace: if iv_scan is missing, address_layout and et_address have already been found, id
    // holds R.id.iv_scan when the break is taken, and the eight later IDs are never searched.
    missingId: {
      id = R.id.address_layout;
      BLConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // tv_address and tv_paste are both DrawableTextView, a class from this project, so the views
      // found under those IDs must be of that class.
      id = R.id.tv_address;
      DrawableTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_text;
      TextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = R.id.tv_ens_address;
      TextView tvEnsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsAddress == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_main_net;
      BLTextView tvMainNet = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNet == null) {
        break missingId;
      }

      id = R.id.tv_main_net_text;
      TextView tvMainNetText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNetText == null) {
        break missingId;
      }

      id = R.id.tv_net_tip;
      BLTextView tvNetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      DrawableTextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the ScrollView cast also requires rootView
      // to be the layout's root.
      return new FragmentChainWithdrawBinding((ScrollView) rootView, addressLayout, etAddress,
          ivScan, tvAddress, tvAddressText, tvEnsAddress, tvError, tvMainNet, tvMainNetText,
          tvNetTip, tvPaste);
    }
    // For example, a missing tv_paste is reported as "Missing required view with ID:
    // com.prinoren.app:id/tv_paste".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
