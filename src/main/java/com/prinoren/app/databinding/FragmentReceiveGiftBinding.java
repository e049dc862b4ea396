/*
 * Binds the receive-gift fragment layout to a holder with a code entry field, a scan image, a
 * password section and two text views. bind finds all five by ID below the root LinearLayout, then
 * either returns the filled holder or throws, naming the first ID not found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentReceiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final BLConstraintLayout password;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final BLTextView tvReceive;

  /**
   * Private; the views arrive already checked non-null by bind.
   */
  private FragmentReceiveGiftBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivScan, @NonNull BLConstraintLayout password, @NonNull TextView tvPaste,
      @NonNull BLTextView tvReceive) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivScan = ivScan;
    this.password = password;
    this.tvPaste = tvPaste;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; doing it with addView keeps root pointing at the
    // inflated layout, which bind casts to LinearLayout. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_receive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveGiftBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block early. id then still holds the ID that was searched
    // for, and the code after the block reports it.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.password;
      BLConstraintLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      BLTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new FragmentReceiveGiftBinding((LinearLayout) rootView, etCode, ivScan, password,
          tvPaste, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
