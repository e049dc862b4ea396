/*
 * Declares the eleven views of pn_activity_private_key_login for callers. Two are
 * MaterialCardViews, two EditTexts, one an ImageView and one a TextView, and the rest are held as
 * plain View. The subclass fills them from bindings[1] to bindings[11] in constructor order.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of pn_activity_private_key_login.xml: the views the screen uses.
 */
public abstract class PrivateKeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final View btLogin;

  @NonNull
  public final MaterialCardView cvPrivateKey;

  @NonNull
  public final MaterialCardView cvWalletName;

  /**
   * The binding attaches no TextWatcher to either EditText, so any reaction to typing must be
   * registered by the screen that uses it.
   */
  @NonNull
  public final EditText etPrivateKey;

  @NonNull
  public final EditText etWalletName;

  @NonNull
  public final View ivArrow;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final View llBottom;

  @NonNull
  public final View rlChooseNetwork;

  @NonNull
  public final TextView tvChainName;

  /**
   * The argument order must match the subclass's slot order. View-typed parameters accept any
   * view, so a misordered pair of them would not even fail a cast.
   */
  protected PrivateKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, View btLogin, MaterialCardView cvPrivateKey, MaterialCardView cvWalletName, EditText etPrivateKey, EditText etWalletName, View ivArrow, View ivBack, ImageView ivChainIcon, View llBottom, View rlChooseNetwork, TextView tvChainName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.cvPrivateKey = cvPrivateKey;
    this.cvWalletName = cvWalletName;
    this.etPrivateKey = etPrivateKey;
    this.etWalletName = etWalletName;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivChainIcon = ivChainIcon;
    this.llBottom = llBottom;
    this.rlChooseNetwork = rlChooseNetwork;
    this.tvChainName = tvChainName;
  }

}
