/*
 * Gives typed access to the amount field and the seven text views of the dialog_select_ad layout.
 * inflate builds the tree, and bind resolves each child by id in declaration order, from et_amount
 * to tv_we_chat. The holder is constructed only after every lookup succeeds; a single absent view
 * aborts with a NullPointerException naming that id. The layout's root is expected to be a
 * LinearLayout and is handed back unchanged by getRoot.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class DialogSelectAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final BLTextView tvAli;

  @NonNull
  public final BLTextView tvBankcard;

  @NonNull
  public final BLTextView tvCash;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final BLTextView tvTotal;

  @NonNull
  public final BLTextView tvWeChat;

  private DialogSelectAdBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull BLTextView tvAli, @NonNull BLTextView tvBankcard, @NonNull BLTextView tvCash,
      @NonNull TextView tvFilter, @NonNull TextView tvReset, @NonNull BLTextView tvTotal,
      @NonNull BLTextView tvWeChat) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.tvAli = tvAli;
    this.tvBankcard = tvBankcard;
    this.tvCash = tvCash;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvTotal = tvTotal;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the root parent-derived layout params while
    // still returning the root itself, which is what bind must receive. addView then attaches it
    // when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_select_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      BLTextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_bankcard;
      BLTextView tvBankcard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankcard == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      BLTextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_total;
      BLTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_we_chat;
      BLTextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all eight
      // lookups have already passed.
      return new DialogSelectAdBinding((LinearLayout) rootView, etAmount, tvAli, tvBankcard, tvCash,
          tvFilter, tvReset, tvTotal, tvWeChat);
    }
    // With tv_filter absent, for instance, id still holds R.id.tv_filter from the step that broke
    // out, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
