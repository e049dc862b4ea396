/*
 * setTitle and setSubtitle each store a string, set bit 1 of mDirtyFlags and request a rebind.
 * executeBindings clears the flags and then writes both stored strings, so a pass sets both views
 * even if only one changed.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of an included part, found by id under its root, to the fields of BrowserErrorBinding. */
public class BrowserErrorBindingImpl extends BrowserErrorBinding {
  private long mDirtyFlags = -1;

  /**
   * The constructor ends with invalidateAll, so the first pass runs with both strings still null
   * unless a setter is called before it.
   */
  public BrowserErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.error_title), root.findViewById(R.id.error_subtitle));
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
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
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
    // Flags are cleared before the views are written, so a setter that runs during the write marks
    // a fresh pass instead of being dropped.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    tvErrorTitle.setText(mTitle);
    tvErrorSubtitle.setText(mSubtitle);
  }
}
