/*
 * Holds the eight views of the connect-approve layout as final fields, each set once by the
 * constructor; FragmentConnectApproveBindingImpl finds them and passes them up. Typed fields such
 * as the two Buttons and the BlockiesIdenticon let callers set text, images and clicks without
 * casting.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zendetor.gui.view.BlockiesIdenticon;

/** The data binding of pn_fragment_connect_approve: its bound views. */
public abstract class FragmentConnectApproveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final BlockiesIdenticon avatar;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConnect;

  /**
   * Argument order matches the Impl's bindings[1] to bindings[8], and the types must match its
   * casts: ivClose and icon are ImageView, then TextView, BlockiesIdenticon, two TextView and two
   * Button.
   */
  protected FragmentConnectApproveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _ivClose, ImageView _icon, TextView _tvWalletName, BlockiesIdenticon _avatar, TextView _tvWalletAddress, TextView _tvUrl, Button _btCancel, Button _btConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = _ivClose;
    this.icon = _icon;
    this.tvWalletName = _tvWalletName;
    this.avatar = _avatar;
    this.tvWalletAddress = _tvWalletAddress;
    this.tvUrl = _tvUrl;
    this.btCancel = _btCancel;
    this.btConnect = _btConnect;
  }
}
