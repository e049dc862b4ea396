/*
 * Maps nine tagged views, with the LinearLayout root in slot 0 and the form views in slots 1 to 8,
 * and keeps one dirty bit. setViewModel and setImage both store their value and raise that same
 * bit, so either change schedules one rebind, and the pass only clears the bit.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AddCustomTokenBindingImpl extends AddCustomTokenBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set before the constructor runs; invalidateAll then sets the value to 1, the only
   * bit used.
   */
  private long mDirtyFlags = -1;

  public AddCustomTokenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private AddCustomTokenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    // The root slot is cast to LinearLayout, so a layout whose top view has another type fails
    // here with ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnClose.setTag(null);
    this.etAddress.setTag(null);
    this.tvError.setTag(null);
    this.tvName.setTag(null);
    this.tvSymbol.setTag(null);
    this.tvDecimals.setTag(null);
    this.tvAmount.setTag(null);
    this.btnConfirm.setTag(null);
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
  public void setViewModel(@Nullable AddTokenViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public void setImage(@Nullable String image) {
    this.mImage = image;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so the view model and image can only be set through their typed
    // setters.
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
