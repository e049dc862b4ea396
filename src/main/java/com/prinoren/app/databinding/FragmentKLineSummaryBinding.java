/*
 * Ties the fragment_k_line_summary layout to fields for an ImageView, two TextViews and a
 * BLTextView under a ConstraintLayout root. Callers obtain it from inflate, which inflates the
 * layout and passes the root to bind, or from bind on a root they already hold; bind resolves
 * ivLogo, tvCoinName, tvCoinNameCn and tvIntroduction in that order and stops at the first id with
 * no matching view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentKLineSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinNameCn;

  /**
   * Found through R.id.tvIntroduction, whose name, unlike the other three ids, has no underscores;
   * the error message for it shows that name as it stands.
   */
  @NonNull
  public final BLTextView tvIntroduction;

  private FragmentKLineSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvCoinName, @NonNull TextView tvCoinNameCn,
      @NonNull BLTextView tvIntroduction) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCoinName = tvCoinName;
    this.tvCoinNameCn = tvCoinNameCn;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKLineSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKLineSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater give the root layout parameters that fit that parent,
    // while adding it to the parent stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_k_line_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKLineSummaryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_name_cn;
      TextView tvCoinNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNameCn == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      BLTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // Built only after all four lookups succeed and after the root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new FragmentKLineSummaryBinding((ConstraintLayout) rootView, ivLogo, tvCoinName,
          tvCoinNameCn, tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
