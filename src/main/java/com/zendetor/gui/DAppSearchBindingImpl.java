/*
 * Builds the search binding from a root view. mapBindings collects the tagged views into a
 * seven-slot array, and slot 6, the included empty-state root, is wrapped in its own
 * SearchEmptyBindingImpl. The remaining slots are cast into the base fields. The layout has no
 * variables or observed fields, so the dirty flag only records whether a requested rebind has run
 * yet.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/** Binds the views of pn_activity_browser_search, tagged binding_1..binding_6, to the fields of DAppSearchBinding. */
public class DAppSearchBindingImpl extends DAppSearchBinding {
  /**
   * A value of -1 sets every bit, so hasPendingBindings reports true from construction until
   * executeBindings first clears it.
   */
  private long mDirtyFlags = -1;

  public DAppSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has seven slots: slot 0 is the root and slots 1 to 6 hold the views tagged
    // binding_1 to binding_6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private DAppSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, bindings, new SearchEmptyBindingImpl(bindingComponent, (View) bindings[6]));
  }

  // The empty state is one included part, reached as both emptyLayout and emptyState.
  private DAppSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings, SearchEmptyBinding empty) {
    // The casts follow the tag numbers, so a layout whose binding_n view has another type fails
    // here with a ClassCastException.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (EditText) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5], empty, empty);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 1 is used; it marks one full rebind as pending until executeBindings runs.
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
    // Returning false tells the caller that no variable has this id, because the layout declares
    // none.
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
