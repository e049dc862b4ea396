/*
 * Declares the three views of pn_item_did for callers: a MaterialCardView, an ImageView and a
 * TextView. The subclass finds them by tag and passes them to the constructor in that order.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of pn_item_did.xml: the views the screen uses.
 */
public abstract class PnItemDidBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * The arguments arrive as bindings[1], bindings[2] and bindings[3], in that order.
   */
  protected PnItemDidBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

}
