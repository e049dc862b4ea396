/*
 * Base binding for the batch-send NFT choice sheet, holding the views its code reads. emptyLayout
 * is a nested binding rather than a view. The constructor stores each argument in its own final
 * field, in the order the parameters are listed.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the layout pn_batch_send_nft_choice_fragment: the views the code reads.
 */
public abstract class BatchSendNftChoiceBinding extends ViewDataBinding {
  @NonNull
  public final View actionLayout;

  @NonNull
  public final TextView btnCreate;

  /**
   * A binding of its own, so its inner views are reached through this object, not through fields
   * of this class.
   */
  @NonNull
  public final NoRecordViewBindingBase emptyLayout;

  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final View llAll;

  @NonNull
  public final MaterialCardView mcvSend;

  @NonNull
  public final View pn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  /**
   * Ten views in a fixed order; a subclass must pass them in this exact order, because several
   * share the View type and a swap would still compile.
   */
  protected BatchSendNftChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionLayout, TextView btnCreate, NoRecordViewBindingBase emptyLayout, View ivClose, ImageView ivSelectStatus, View llAll, MaterialCardView mcvSend, View pn, RecyclerView recyclerView, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.btnCreate = btnCreate;
    this.emptyLayout = emptyLayout;
    this.ivClose = ivClose;
    this.ivSelectStatus = ivSelectStatus;
    this.llAll = llAll;
    this.mcvSend = mcvSend;
    this.pn = pn;
    this.recyclerView = recyclerView;
    this.tv = tv;
  }
}
