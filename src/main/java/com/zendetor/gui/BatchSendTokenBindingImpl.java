/*
 * Creates the token choice item binding. mapBindings fills a six-slot array from the tagged views
 * under the root: slot 0 is the root LinearLayout and slots 1 to 5 go to the base constructor.
 * After clearing tags and tagging the root, invalidateAll marks a pass as pending. executeBindings
 * only resets that mark, since there are no variables or observed fields.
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
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_item_batch_send_choice_token: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class BatchSendTokenBindingImpl extends BatchSendTokenBinding {
  /**
   * -1 has every bit set, so the binding reads as pending even before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public BatchSendTokenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private BatchSendTokenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.amountEdit.setTag(null);
    this.ivIcon.setTag(null);
    this.maxButton.setTag(null);
    this.symbol.setTag(null);
    this.valueText.setTag(null);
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
    // Returning false tells callers that no variable with this id belongs to the layout.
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
