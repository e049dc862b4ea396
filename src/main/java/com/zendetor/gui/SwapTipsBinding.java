/*
 * Exposes the four views of the swap tips dialog as final fields, each assigned once in the
 * constructor from the views its subclass finds. The class carries no bindable variables.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The data binding of pn_fragment_swap_tips_dialog: its bound views. */
public abstract class SwapTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btClose;

  /**
   * The arguments come in tag order: the close icon, the title, the content, then the close
   * button.
   */
  protected SwapTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _close, TextView _tvTitle, TextView _tvContent, Button _btClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = _close;
    this.tvTitle = _tvTitle;
    this.tvContent = _tvContent;
    this.btClose = _btClose;
  }
}
