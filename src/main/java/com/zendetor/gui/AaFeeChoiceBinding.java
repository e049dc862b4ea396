/*
 * Holds the four views of the fee option sheet that callers reach directly; each is assigned once
 * by the subclass constructor and never changes. inflate is the only factory here: it inflates the
 * layout and returns the binding the data binding library creates for it, through which callers
 * reach close, the list and the send card.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of pn_fragment_aafee_choice, the sheet of account-abstraction fee options.
 */
public abstract class AaFeeChoiceBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView mcvSend;

  protected AaFeeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, View close, FrameLayout listContainer, RecyclerView recyclerView, MaterialCardView mcvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.mcvSend = mcvSend;
  }

  @NonNull
  public static AaFeeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No binding component is passed, so a default component set on DataBindingUtil is not used by
    // this factory.
    return ViewDataBinding.<AaFeeChoiceBinding>inflateInternal(inflater, R.layout.pn_fragment_aafee_choice, root, attachToRoot, null);
  }
}
