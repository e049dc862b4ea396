/*
 * Concrete binding for the included part, built by its parent binding from the part's root view.
 * Unlike the other bindings here, it does no tag mapping: it passes the root itself as the first
 * view and looks up the image and the text by id. Its dirty flag works as theirs does: -1 at the
 * start, 1 after invalidateAll and 0 after a pass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of an included part, found by id under its root, to the fields of ConnectedSiteEmptyBinding. */
public class ConnectedSiteEmptyBindingImpl extends ConnectedSiteEmptyBinding {
  private long mDirtyFlags = -1;

  public ConnectedSiteEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root, root.findViewById(R.id.connected_site_empty_image), root.findViewById(R.id.connected_site_empty_text));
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
