/*
 * Holds the view references of the token choice fragment layout: nine final fields over eight
 * views, all set once in the constructor. cvPopSrcToken has no view of its own and points to the
 * same view as pn, so both names reach one object.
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
 * Binding of the layout pn_batch_send_token_choice_fragment: the views the code reads.
 */
public abstract class BatchSendTokenChoiceBinding extends ViewDataBinding {
  @NonNull
  public final View feeLayout;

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

  @NonNull
  public final View cvPopSrcToken;

  /**
   * The arguments follow the order in which the subclass reads slots 1 to 8 of its bindings array.
   * pn is the only argument stored in two fields.
   */
  protected BatchSendTokenChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, View feeLayout, View ivClose, ImageView ivSelectStatus, View llAll, MaterialCardView mcvSend, View pn, RecyclerView recyclerView, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feeLayout = feeLayout;
    this.ivClose = ivClose;
    this.ivSelectStatus = ivSelectStatus;
    this.llAll = llAll;
    this.mcvSend = mcvSend;
    this.pn = pn;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.cvPopSrcToken = pn;
  }
}
