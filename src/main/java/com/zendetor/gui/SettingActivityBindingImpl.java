/*
 * Builds SettingActivityBinding from a 22-slot tag lookup of the settings layout, then marks
 * itself pending. It takes no variables and observes no fields, so its only state is mDirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pn_activity_setting.xml: bindings[0] is the root (tag layout/pn_activity_setting_0), bindings[n] the view tagged binding_n.
 */
public class SettingActivityBindingImpl extends SettingActivityBinding {
  private long mDirtyFlags = -1;

  public SettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots: index 0 is the root, and 1 to 21 map in order onto the 21 parent fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, null));
  }

  private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 9 and 16 to 21 are cast to ImageView and TextView; a view of another type at those
    // tags throws ClassCastException, and a missing tag leaves null in a field marked NonNull.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (ImageView) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21]);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, whose pass only clears the flag.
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
      mDirtyFlags = 0;
    }
  }
}
