/*
 * Concrete binding for the browser screen: mapBindings fills twenty slots, with slot 0 the root
 * and slots 1 to 19 passed in order to the base constructor. Like the other bindings here, it
 * declares no variables or observed fields, so a pass only clears the dirty flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendetor.gui.view.BlockiesIdenticon;
import com.zendetor.gui.view.PnWebView;

/** Binds the views of pn_fragment_deep_browser, tagged binding_1..binding_19, to the fields of DAppBrowserBinding. */
public class DAppBrowserBindingImpl extends DAppBrowserBinding {
  private long mDirtyFlags = -1;

  public DAppBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
  }

  private DAppBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 19 is the root of the included error part; it is wrapped in a new
    // BrowserErrorBindingImpl built on that view. Every cast must match the type of the tagged
    // view, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (BlockiesIdenticon) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (LinearLayout) bindings[14], (RecyclerView) bindings[15], (SmartRefreshLayout) bindings[16], (PnWebView) bindings[17], (LinearLayout) bindings[18], new BrowserErrorBindingImpl(bindingComponent, (View) bindings[19]));
    // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
