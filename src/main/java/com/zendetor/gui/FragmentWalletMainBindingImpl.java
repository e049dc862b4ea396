/*
 * Binds the wallet main fragment layout, whose 29 tagged views are found once by mapBindings: slot
 * 0 is the root LinearLayout kept here, and slots 1 to 28 go in order to the base constructor. The
 * layout has no variables and binds no expressions, so each binding pass only clears the dirty
 * flag. The class still keeps the cycle that data binding expects: invalidate, check for pending
 * work, then execute.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentWalletMainBindingImpl extends FragmentWalletMainBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at construction, so the binding counts as pending until the first pass. The
   * constructor's invalidateAll narrows it to 1, and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1;

  public FragmentWalletMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 is the slot count. The null include and id tables mean every view is found by its binding
    // tag alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, null));
  }

  private FragmentWalletMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (View) bindings[6], (LinearLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (View) bindings[15], (TextView) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (View) bindings[20], (LinearLayout) bindings[21], (View) bindings[22], (LinearLayout) bindings[23], (View) bindings[24], (View) bindings[25], (MagicIndicator) bindings[26], (ImageView) bindings[27], (ViewPager) bindings[28]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing tags removes the binding markers once the views are found, which leaves setTag free
    // for other code. setRootTag then links this binding to root, so later lookups on that view
    // return it.
    this.mboundView0.setTag(null);
    this.a.setTag(null);
    this.b.setTag(null);
    this.t.setTag(null);
    this.m.setTag(null);
    this.h.setTag(null);
    this.i.setTag(null);
    this.x.setTag(null);
    this.q.setTag(null);
    this.A.setTag(null);
    this.y.setTag(null);
    this.w.setTag(null);
    this.o.setTag(null);
    this.n.setTag(null);
    this.k.setTag(null);
    this.p.setTag(null);
    this.z.setTag(null);
    this.f.setTag(null);
    this.e.setTag(null);
    this.d.setTag(null);
    this.s.setTag(null);
    this.g.setTag(null);
    this.u.setTag(null);
    this.c.setTag(null);
    this.r.setTag(null);
    this.l.setTag(null);
    this.v.setTag(null);
    this.j.setTag(null);
    this.B.setTag(null);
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
    // No variable id is accepted, so every call by id returns false.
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
