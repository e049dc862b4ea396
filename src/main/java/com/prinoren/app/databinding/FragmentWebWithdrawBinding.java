/*
 * Binds the fragment_web_withdraw layout, whose root is a ScrollView, to six text fields: four
 * BLTextView and two plain TextView. inflate builds the view tree and hands its root to bind. bind
 * finds each child by ID in declared order and builds the binding through the private constructor
 * only when all six are present. Because every field is final and checked before construction, a
 * binding instance never holds a null view. The first absent view aborts binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentWebWithdrawBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BLTextView tvMainNet;

  @NonNull
  public final TextView tvMainNetText;

  @NonNull
  public final BLTextView tvNetTip;

  @NonNull
  public final BLTextView tvWallet;

  @NonNull
  public final TextView tvWalletText;

  @NonNull
  public final BLTextView tvWalletTip;

  private FragmentWebWithdrawBinding(@NonNull ScrollView rootView, @NonNull BLTextView tvMainNet,
      @NonNull TextView tvMainNetText, @NonNull BLTextView tvNetTip, @NonNull BLTextView tvWallet,
      @NonNull TextView tvWalletText, @NonNull BLTextView tvWalletTip) {
    this.rootView = rootView;
    this.tvMainNet = tvMainNet;
    this.tvMainNetText = tvMainNetText;
    this.tvNetTip = tvNetTip;
    this.tvWallet = tvWallet;
    this.tvWalletText = tvWalletText;
    this.tvWalletTip = tvWalletTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root, which bind
    // needs to cast to ScrollView. Attaching is then done by addView only when asked for, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction and fall through to the error
    // path with id still set.
    missingId: {
      id = R.id.tv_main_net;
      // findChildViewById searches only below rootView, so a matching ID on the root itself would
      // not be found here.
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

      id = R.id.tv_wallet;
      BLTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_text;
      TextView tvWalletText = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_tip;
      BLTextView tvWalletTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTip == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all six lookups have
      // succeeded.
      return new FragmentWebWithdrawBinding((ScrollView) rootView, tvMainNet, tvMainNetText,
          tvNetTip, tvWallet, tvWalletText, tvWalletTip);
    }
    // Only reached by a break; getResourceName turns the int ID into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
