/*
 * Maps each tagged view to its field once, at construction, and keeps one dirty flag; the layout
 * has no variables or expressions, so every binding pass only clears that flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zendetor.gui.view.BlockiesIdenticon;

/** Binds the views of pn_fragment_connect_approve, tagged binding_1..binding_8, to the fields of FragmentConnectApproveBinding. */
public class FragmentConnectApproveBindingImpl extends FragmentConnectApproveBinding {
  /**
   * Nonzero means pending; invalidateAll in the constructor replaces -1 with 1.
   */
  private long mDirtyFlags = -1;

  public FragmentConnectApproveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus eight views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private FragmentConnectApproveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException at construction if the tagged view has another type, for
    // example a TextView where a Button is expected.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (BlockiesIdenticon) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (Button) bindings[7], (Button) bindings[8]);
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
    // Every id is refused; no variables exist.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
