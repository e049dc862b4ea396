/*
 * Gives the chain change sheet's views as final fields, including the list, the testnet row with
 * its switch, and switchButton. The factory methods come in pairs: each overload without a
 * component argument forwards to its twin with DataBindingUtil's default component. Both inflating
 * twins end in inflateInternal on pn_fragment_chain_change, while bind wraps a view that is
 * already inflated.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zendetor.gui.view.PnSwitch;

/**
 * Binding of pn_fragment_chain_change.
 */
public abstract class SwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout testnetLayout;

  @NonNull
  public final PnSwitch testnetSwitch;

  @NonNull
  public final RelativeLayout rl4337Mode;

  @NonNull
  public final PnSwitch switchButton;

  protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, LinearLayout contentLayout, RecyclerView recyclerView, LinearLayout testnetLayout, PnSwitch testnetSwitch, RelativeLayout rl4337Mode, PnSwitch switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.testnetLayout = testnetLayout;
    this.testnetSwitch = testnetSwitch;
    this.rl4337Mode = rl4337Mode;
    this.switchButton = switchButton;
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a caller that never installs one still gets a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwitchBinding>inflateInternal(inflater, R.layout.pn_fragment_chain_change, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent through the component overload, so the result is inflated detached and
    // without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SwitchBinding>inflateInternal(inflater, R.layout.pn_fragment_chain_change, null, false, component);
  }

  /**
   * The cast in the overload relies on view being the root of a pn_fragment_chain_change layout.
   */
  public static SwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create, and the result is cast to
    // this type.
    return (SwitchBinding) bind(component, view, R.layout.pn_fragment_chain_change);
  }
}
