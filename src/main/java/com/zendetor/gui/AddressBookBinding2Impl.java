/*
 * Hands mapped slots 1 to 3 to the parent, registers itself as the root's binding and schedules
 * one rebind. No variable or field is tracked, so only invalidateAll raises the dirty bit again,
 * and each pass only clears it.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds pn_activity_address_book.xml: bindings[0] is the root (tag layout/pn_activity_address_book_0), bindings[n] the view tagged binding_n.
 */
public class AddressBookBinding2Impl extends AddressBookBinding2 {
  /**
   * All bits are set until the constructor's invalidateAll sets the value to 1.
   */
  private long mDirtyFlags = -1;

  public AddressBookBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root in slot 0 and the three views after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private AddressBookBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts to MagicIndicator and ViewPager throw ClassCastException if the tagged views in
    // the layout are of other types.
    super(bindingComponent, root, 0, (View) bindings[1], (MagicIndicator) bindings[2], (ViewPager) bindings[3]);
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
      mDirtyFlags = 0;
    }
  }
}
