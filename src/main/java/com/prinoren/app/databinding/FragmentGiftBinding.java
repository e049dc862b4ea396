/*
 * Wraps the view tree of the fragment_gift layout so that callers get typed, non-null references
 * to its nine required children and its BLLinearLayout root. Both inflate overloads build the tree
 * and then pass it to bind. bind can also be called directly on an existing root. bind finds each
 * child by id in a fixed order and gives them all to the private constructor at once, so a
 * half-filled binding never exists: it either returns a complete object or throws.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class FragmentGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final BLTextView tvSend;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGiftBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivRecord,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvReceive, @NonNull TextView tvRecord, @NonNull TextView tvRule,
      @NonNull BLTextView tvSend, @NonNull TextView tvTotal, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.tvReceive = tvReceive;
    this.tvRecord = tvRecord;
    this.tvRule = tvRule;
    this.tvSend = tvSend;
    this.tvTotal = tvTotal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so layout
    // attributes on the XML root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root and not parent.
    // parent only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tv_rule is absent,
    // iv_record through tv_record succeed, id is left at R.id.tv_rule, and tv_send, tv_total and
    // view_pager are never looked up.
    missingId: {
      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView must itself be a BLLinearLayout or
      // this cast throws ClassCastException.
      return new FragmentGiftBinding((BLLinearLayout) rootView, ivRecord, refresh, rvRecord,
          tvReceive, tvRecord, tvRule, tvSend, tvTotal, viewPager);
    }
    // getResourceName turns the int id into its "package:type/entry" name, so the message shows
    // which id failed and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
