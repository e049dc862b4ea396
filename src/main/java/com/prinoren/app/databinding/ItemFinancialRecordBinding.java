/*
 * Binds the item_financial_record layout, whose root must be a BLConstraintLayout, to five
 * TextView fields. inflate builds the view tree and hands it to bind. bind finds each required
 * child by id and either returns a binding with all five set or throws NullPointerException naming
 * the first one absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class ItemFinancialRecordBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance exists only after bind has found every view; the constructor just
   * stores them.
   */
  private ItemFinancialRecordBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvCommunityType, @NonNull TextView tvLeft, @NonNull TextView tvName,
      @NonNull TextView tvRight, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCommunityType = tvCommunityType;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root carries no layout params from a parent until
    // something later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_financial_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order from tv_community_type to tv_time; if tv_left and tv_time
      // were both absent, id would still hold tv_left's value at the break, and the message would
      // report tv_left.
      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemFinancialRecordBinding((BLConstraintLayout) rootView, tvCommunityType, tvLeft,
          tvName, tvRight, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
