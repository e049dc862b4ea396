/*
 * Holds the two error TextViews of the browser error part along with the title and subtitle
 * strings. The abstract setters supply those strings, and the subclass copies them into the views
 * on its next pass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The data binding of an included part of a layout: its views and variables. */
public abstract class BrowserErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvErrorSubtitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * Only the two text views are kept; the root goes to the base class alone.
   */
  protected BrowserErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView _tvErrorTitle, TextView _tvErrorSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorTitle = _tvErrorTitle;
    this.tvErrorSubtitle = _tvErrorSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
