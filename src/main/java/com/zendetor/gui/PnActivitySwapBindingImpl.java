/*
 * Fills the swap binding from the thirty-seven views mapBindings collects by tag, casting each
 * slot to the type its field declares, then marks itself dirty. The layout has no variables or
 * observed fields, so setVariable and onFieldChange refuse everything and executeBindings only
 * clears mDirtyFlags.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of pn_activity_swap, tagged binding_1..binding_37, to the fields of PnActivitySwapBinding. */
public class PnActivitySwapBindingImpl extends PnActivitySwapBinding {
  /**
   * Starts at -1, with all bits set, so a binding read before invalidateAll still reports pending
   * work.
   */
  private long mDirtyFlags = -1;

  public PnActivitySwapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirty-eight slots: the root at 0 and the tagged views at 1 to 37, with no includes and no
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, null));
  }

  private PnActivitySwapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A cast throws ClassCastException during construction if a tagged view's type changes in the
    // layout, for example if bindings[15] stops being an EditText.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (ImageView) bindings[13], (TextView) bindings[14], (EditText) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (ImageView) bindings[19], (LinearLayout) bindings[20], (ImageView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (LinearLayout) bindings[25], (TextView) bindings[26], (LinearLayout) bindings[27], (TextView) bindings[28], (ImageView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (ImageView) bindings[32], (LinearLayout) bindings[33], (TextView) bindings[34], (Button) bindings[35], (Button) bindings[36], (LinearLayout) bindings[37]);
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
    // false tells the caller that this layout does not know the variable id.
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
