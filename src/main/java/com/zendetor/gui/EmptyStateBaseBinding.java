/*
 * Holds the empty-state view's root layout and title text as final fields, plus a bindable title
 * string that subclasses write through setTitle. Passing 0 to super means no observable fields are
 * tracked, so only setTitle calls update the title.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the empty-state view (variable title); EmptyStateBinding binds it.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String title;

  protected EmptyStateBaseBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);
}
