/*
 * Concrete binding for the batch-send confirm layout. The public constructor maps 25 tagged slots
 * and casts slots 1 to 24 into the base constructor in order. It clears the tag of the root
 * LinearLayout and of each mapped view, then gives the root the binding's own tag and marks
 * everything dirty. The layout binds no expressions, so the rest is only the dirty-flag cycle:
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the layout pn_batch_operate_confirm_activity: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class BatchSendConfirmBindingImpl extends BatchSendConfirmBinding {
  /**
   * -1 sets every bit, so the binding counts as pending from the moment it exists.
   */
  private long mDirtyFlags = -1;

  public BatchSendConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: index 0 is the root LinearLayout and 1 to 24 are the views passed to the base
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, null));
  }

  private BatchSendConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must fit the view actually found under that tag; a layout whose view type differs
    // fails here with a ClassCastException at inflation.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[6], (EditText) bindings[7], (View) bindings[8], (View) bindings[9], (ImageView) bindings[10], (View) bindings[11], (LinearLayout) bindings[12], (View) bindings[13], (RecyclerView) bindings[14], (View) bindings[15], (TextView) bindings[16], (View) bindings[17], (View) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (RecyclerView) bindings[21], (TextView) bindings[22], (View) bindings[23], (View) bindings[24]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags are cleared after mapping, so the tag left on each view is null; the root then gets the
    // binding's tag through setRootTag.
    this.a.setTag(null);
    this.addAddressView.setTag(null);
    this.addressPlaceholder.setTag(null);
    this.addressTip.setTag(null);
    this.b.setTag(null);
    this.c.setTag(null);
    this.d.setTag(null);
    this.e.setTag(null);
    this.f.setTag(null);
    this.g.setTag(null);
    this.h.setTag(null);
    this.i.setTag(null);
    this.j.setTag(null);
    this.k.setTag(null);
    this.l.setTag(null);
    this.m.setTag(null);
    this.n.setTag(null);
    this.o.setTag(null);
    this.p.setTag(null);
    this.q.setTag(null);
    this.recyclerView.setTag(null);
    this.tvAddress.setTag(null);
    this.tvHint.setTag(null);
    this.tvMessage.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every view is mapped and every tag is
    // reset.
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
    // No variables in this layout; every id is refused.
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
