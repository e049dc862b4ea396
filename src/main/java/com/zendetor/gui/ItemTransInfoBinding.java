/*
 * Base for the item_trans_info row. It has no view fields of its own and keeps two bindable
 * variables, a TransFilterViewModel and a TransInfo, whose abstract setters a subclass implements.
 * Its single factory method inflates the layout.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.table.TransInfo;

/**
 * Binding of item_trans_info, one Solana transaction row (variables viewModel and tokenTrans).
 */
public abstract class ItemTransInfoBinding extends ViewDataBinding {
  @Bindable
  protected TransFilterViewModel mViewModel;

  @Bindable
  protected TransInfo mTokenTrans;

  protected ItemTransInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TransFilterViewModel viewModel);

  @Nullable
  public TransFilterViewModel getViewModel() {
    // Null until a view model is stored.
    return mViewModel;
  }

  public abstract void setTokenTrans(@Nullable TransInfo tokenTrans);

  @Nullable
  public TransInfo getTokenTrans() {
    // Null until a transaction is stored.
    return mTokenTrans;
  }

  @NonNull
  public static ItemTransInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component instead of DataBindingUtil's default, so no default component is
    // applied to this row.
    return ViewDataBinding.<ItemTransInfoBinding>inflateInternal(inflater,
        R.layout.item_trans_info, root, attachToRoot, null);
  }
}
