/*
 * Binds popup_income_share, a ConstraintLayout root with nine children: a BLConstraintLayout, a
 * LinearLayout, a ViewPager, a plain TextView and five BLTextView items. inflate builds the tree
 * and passes its root to bind. bind resolves each id in the order the fields are declared. The
 * first id it cannot find stops the walk and throws; otherwise the private constructor stores all
 * nine views with the root. The binding does no more than hold these references.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupIncomeShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout csBottom;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final BLTextView tvSavePic;

  @NonNull
  public final BLTextView tvShareToChat;

  /**
   * The only plain TextView here; the other text fields are BLTextView. Changing a view's class in
   * the layout means changing its field type too, or the cast in bind fails.
   */
  @NonNull
  public final TextView tvShareWithFriends;

  @NonNull
  public final BLTextView tvTotalIncomeRate;

  @NonNull
  public final BLTextView tvYesterdayIncome;

  @NonNull
  public final BLTextView tvYesterdayIncomeRate;

  /**
   * A support-library ViewPager; bind only finds it, and no adapter is attached in this class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that only bind builds an instance, after checking every argument for null.
   */
  private PopupIncomeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout csBottom, @NonNull LinearLayout ll, @NonNull BLTextView tvSavePic,
      @NonNull BLTextView tvShareToChat, @NonNull TextView tvShareWithFriends,
      @NonNull BLTextView tvTotalIncomeRate, @NonNull BLTextView tvYesterdayIncome,
      @NonNull BLTextView tvYesterdayIncomeRate, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.ll = ll;
    this.tvSavePic = tvSavePic;
    this.tvShareToChat = tvShareToChat;
    this.tvShareWithFriends = tvShareWithFriends;
    this.tvTotalIncomeRate = tvTotalIncomeRate;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.tvYesterdayIncomeRate = tvYesterdayIncomeRate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIncomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root is neither attached nor given LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIncomeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so the return value is the layout root
    // rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_income_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIncomeShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the nine lookups either assigns a local or breaks out of this block. id always holds
    // the last id tried, which is how the throw names the missing one.
    missingId: {
      id = R.id.csBottom;
      BLConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvSavePic;
      BLTextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tvShareToChat;
      BLTextView tvShareToChat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToChat == null) {
        break missingId;
      }

      id = R.id.tvShareWithFriends;
      TextView tvShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWithFriends == null) {
        break missingId;
      }

      id = R.id.tvTotalIncomeRate;
      BLTextView tvTotalIncomeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncomeRate == null) {
        break missingId;
      }

      id = R.id.tvYesterdayIncome;
      BLTextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      id = R.id.tvYesterdayIncomeRate;
      BLTextView tvYesterdayIncomeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncomeRate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; the result is cast to ViewPager at this assignment.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast requires the layout root to be
      // a ConstraintLayout.
      return new PopupIncomeShareBinding((ConstraintLayout) rootView, csBottom, ll, tvSavePic,
          tvShareToChat, tvShareWithFriends, tvTotalIncomeRate, tvYesterdayIncome,
          tvYesterdayIncomeRate, viewPager);
    }
    // Example: if tvShareToChat is absent, the walk stops at the fourth id. The message names
    // tvShareToChat, and the five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
