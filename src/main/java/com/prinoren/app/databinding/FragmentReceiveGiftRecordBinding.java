/*
 * Binds the receive-gift-record fragment layout to a holder with its ConstraintLayout root, an
 * empty-state LinearLayout, a RecyclerView and a text view. bind requires all three children by
 * ID. The holder exists only when all three were found; otherwise a NullPointerException names the
 * missing ID.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentReceiveGiftRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final BLTextView tvReceive;

  private FragmentReceiveGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull RecyclerView rvRecord, @NonNull BLTextView tvReceive) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvRecord = rvRecord;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. When attachToParent is true,
    // addView attaches the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receive_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveGiftRecordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order empty, rv_record, tv_receive. id is set before each search, so a
    // break leaves it naming whichever view was absent first.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      BLTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout or this cast throws.
      return new FragmentReceiveGiftRecordBinding((ConstraintLayout) rootView, empty, rvRecord,
          tvReceive);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
