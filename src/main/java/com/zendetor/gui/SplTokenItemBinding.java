/*
 * Holds the icon and symbol views of one token row, plus the two bindable variables a subclass
 * sets. inflate is the only factory: it creates the row from spl_token_item without attaching it
 * to the parent and with no binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;

/**
 * Binding of spl_token_item, one token of the mint choice (variables tokenJoin and viewModel);
 * TokenJoinItemBinding binds it.
 */
public abstract class SplTokenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView symbol;

  @Bindable
  protected TokenInfoViewModel viewModel;

  @Bindable
  protected SplTokenJoinTokenInfoRate tokenJoin;

  protected SplTokenItemBinding(Object _bindingComponent, View _root, ImageView icon,
      TextView symbol) {
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.symbol = symbol;
  }

  public abstract void setViewModel(@Nullable TokenInfoViewModel viewModel);

  public abstract void setTokenJoin(@Nullable SplTokenJoinTokenInfoRate tokenJoin);

  @NonNull
  public static SplTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // attachToRoot is always false, as a RecyclerView row requires, so root only supplies the
    // layout parameters.
    return ViewDataBinding.<SplTokenItemBinding>inflateInternal(inflater, R.layout.spl_token_item,
        root, false, null);
  }
}
