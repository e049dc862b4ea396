/*
 * Binds the dialog_filter_ad layout: a LinearLayout root with nine required text views, four plain
 * TextViews and five BLTextViews. inflate creates the tree detached from any parent, adds it when
 * asked, and hands it to bind. bind resolves every child by ID in a fixed order and either returns
 * a fully populated binding or throws naming the first absent view. Callers read the public fields
 * directly after a successful bind.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class DialogFilterAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final BLTextView tvOffShelf;

  @NonNull
  public final BLTextView tvPartialTrade;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final BLTextView tvTotal;

  @NonNull
  public final BLTextView tvTotalTrade;

  @NonNull
  public final BLTextView tvUnsold;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private DialogFilterAdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndTime, @NonNull BLTextView tvOffShelf,
      @NonNull BLTextView tvPartialTrade, @NonNull TextView tvReset,
      @NonNull TextView tvStartTime, @NonNull BLTextView tvTotal, @NonNull BLTextView tvTotalTrade,
      @NonNull BLTextView tvUnsold) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvOffShelf = tvOffShelf;
    this.tvPartialTrade = tvPartialTrade;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvTotal = tvTotal;
    this.tvTotalTrade = tvTotalTrade;
    this.tvUnsold = tvUnsold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to the parent but
    // returns the root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_filter_ad, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it holds the ID that failed; for
    // example, with tv_confirm and tv_end_time present but tv_off_shelf absent, id is
    // R.id.tv_off_shelf when control leaves the block.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_off_shelf;
      // The BLTextView fields require that class in the layout; a plain TextView with this ID
      // makes the assignment throw ClassCastException.
      BLTextView tvOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOffShelf == null) {
        break missingId;
      }

      id = R.id.tv_partial_trade;
      BLTextView tvPartialTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPartialTrade == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      BLTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_trade;
      BLTextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      id = R.id.tv_unsold;
      BLTextView tvUnsold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsold == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new DialogFilterAdBinding((LinearLayout) rootView, tvConfirm, tvEndTime, tvOffShelf,
          tvPartialTrade, tvReset, tvStartTime, tvTotal, tvTotalTrade, tvUnsold);
    }
    // getResourceName gives the readable name for the failed ID, so the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
