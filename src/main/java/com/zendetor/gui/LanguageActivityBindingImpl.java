/*
 * Concrete language-screen binding. It maps three views, passes the back view and the RecyclerView
 * to the base, and keeps one dirty bit that only marks a pass as pending, since the layout binds
 * no data.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds pn_activity_language.xml: bindings[0] is the root (tag layout/pn_activity_language_0), bindings[n] the view tagged binding_n.
 */
public class LanguageActivityBindingImpl extends LanguageActivityBinding {
  /**
   * -1 marks a pass as pending until invalidateAll narrows it to 1 and executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public LanguageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private LanguageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is not kept as a field.
    super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2]);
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
    // There are no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending bit; no view is changed.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
