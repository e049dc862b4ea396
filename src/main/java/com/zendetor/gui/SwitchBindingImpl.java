/*
 * Binds a layout whose root is a LinearLayout and whose seven other views go to SwitchBinding in
 * slot order 1 to 7. It declares no variables, so setVariable refuses every id and executeBindings
 * only clears the dirty flag. The constructor maps the views, clears their binding tags and
 * schedules a first pass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zendetor.gui.view.PnSwitch;

public class SwitchBindingImpl extends SwitchBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public SwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 for the root and 1 to 7 for the views passed on in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private SwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3], (LinearLayout) bindings[4], (PnSwitch) bindings[5], (RelativeLayout) bindings[6], (PnSwitch) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.close.setTag(null);
    this.contentLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.testnetLayout.setTag(null);
    this.testnetSwitch.setTag(null);
    this.rl4337Mode.setTag(null);
    this.switchButton.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view is written here; a pass only marks the binding clean, so hasPendingBindings turns
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
