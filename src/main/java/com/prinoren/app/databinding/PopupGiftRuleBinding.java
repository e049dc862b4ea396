/*
 * Binds the popup_gift_rule layout, whose root is a BLConstraintLayout holding a RecyclerView and
 * a BLTextView. inflate produces the view tree and gives its root to bind. bind finds both
 * children by id and passes them to the private constructor, so the public fields are never null.
 * If a child is absent it throws, naming that id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupGiftRuleBinding implements ViewBinding {
  /**
   * Typed BLConstraintLayout, so bind only accepts a root of that class; another type fails the
   * cast with ClassCastException.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final BLTextView tvConfirm;

  private PopupGiftRuleBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvRule, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.rvRule = rvRule;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; addView below attaches it only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_gift_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookup order is rv_rule then tv_confirm: with both absent, only rv_rule is reported.
    missingId: {
      id = R.id.rv_rule;
      RecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopupGiftRuleBinding((BLConstraintLayout) rootView, rvRule, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
