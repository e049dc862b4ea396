/*
 * Binds the popup_add_invite layout, which holds an EditText, two ImageViews, a BLLinearLayout, an
 * IndicatorSeekBar and nine text views. inflate creates the layout and passes its root to bind.
 * bind finds the 14 children by id one after another and hands them to the private constructor. If
 * any is absent it throws a NullPointerException naming the first missing id, so a returned
 * binding always has every field set.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.warkiz.widget.IndicatorSeekBar;
import com.prinoren.app.R;

public final class PopupAddInviteBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final BLLinearLayout llMark;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBase;

  /**
   * Declared as BLTextView, unlike most of the text fields. The view under R.id.tv_cancel must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvSet;

  /**
   * Private, so only bind creates instances. Nine of the parameters are TextView or BLTextView, so
   * a swapped argument at the call site would compile but attach a view to the wrong field.
   */
  private PopupAddInviteBinding(@NonNull BLConstraintLayout rootView, @NonNull EditText etMark,
      @NonNull ImageView ivBase, @NonNull ImageView ivSelect, @NonNull BLLinearLayout llMark,
      @NonNull IndicatorSeekBar seekBar, @NonNull TextView tvAdd, @NonNull TextView tvBase,
      @NonNull BLTextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvFriend,
      @NonNull TextView tvMark, @NonNull TextView tvMine, @NonNull BLTextView tvSave,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.ivBase = ivBase;
    this.ivSelect = ivSelect;
    this.llMark = llMark;
    this.seekBar = seekBar;
    this.tvAdd = tvAdd;
    this.tvBase = tvBase;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvFriend = tvFriend;
    this.tvMark = tvMark;
    this.tvMine = tvMine;
    this.tvSave = tvSave;
    this.tvSet = tvSet;
  }

  @NonNull
  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not the parent, and bind gets the
    // view it casts. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_add_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the view is already in parent by the time bind runs, and it stays there if
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static PopupAddInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the one absent view.
    // Reordering the steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.et_mark;
      EditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.iv_base;
      ImageView ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      BLLinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The lookup's generic result is cast to IndicatorSeekBar on assignment. A view of another
      // class under R.id.seek_bar throws ClassCastException instead of reaching the missing-id
      // path.
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // Reached only after all 14 lookups return non-null. The root cast requires the layout root
      // to be a BLConstraintLayout.
      return new PopupAddInviteBinding((BLConstraintLayout) rootView, etMark, ivBase, ivSelect,
          llMark, seekBar, tvAdd, tvBase, tvCancel, tvCount, tvFriend, tvMark, tvMine, tvSave,
          tvSet);
    }
    // Turns the stored id into its full resource name for the message, so the error names the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
