/*
 * Wraps the activity_plate_detail layout, rooted at a LinearLayout, with typed references to
 * thirteen descendants: a HeadView, a RecyclerView, a plain View and ten TextViews. Both inflate
 * overloads funnel into bind, which checks each id in alphabetical order of its name. It either
 * builds the instance or throws NullPointerException naming the first missing id. Every field is
 * final and set once by the private constructor, so a constructed binding never holds a null
 * reference.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPlateDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final RecyclerView rvMarket;

    /**
     * Typed as View, so any kind of view under R.id.top is accepted.
     */
    @NonNull
    public final View top;

    @NonNull
    public final TextView tvDecrease;

    @NonNull
    public final TextView tvDecreaseText;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvIncrease;

    @NonNull
    public final TextView tvIncreaseText;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQuote;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvRateText;

    @NonNull
    public final TextView tvVolume;

    /**
     * The ten TextView parameters are consecutive, so two swapped arguments compile and silently
     * bind the wrong text views; the order must match the call in bind.
     */
    private ActivityPlateDetailBinding(@NonNull LinearLayout rootView,
        @NonNull HeadView headView, @NonNull RecyclerView rvMarket, @NonNull View top,
        @NonNull TextView tvDecrease, @NonNull TextView tvDecreaseText,
        @NonNull TextView tvDescription, @NonNull TextView tvIncrease,
        @NonNull TextView tvIncreaseText, @NonNull TextView tvPrice, @NonNull TextView tvQuote,
        @NonNull TextView tvRate, @NonNull TextView tvRateText, @NonNull TextView tvVolume) {
      this.rootView = rootView;
      this.headView = headView;
      this.rvMarket = rvMarket;
      this.top = top;
      this.tvDecrease = tvDecrease;
      this.tvDecreaseText = tvDecreaseText;
      this.tvDescription = tvDescription;
      this.tvIncrease = tvIncrease;
      this.tvIncreaseText = tvIncreaseText;
      this.tvPrice = tvPrice;
      this.tvQuote = tvQuote;
      this.tvRate = tvRate;
      this.tvRateText = tvRateText;
      this.tvVolume = tvVolume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent: the root is neither attached nor given parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the returned view is the layout's root, which bind expects;
      // parent, if given, still supplies layout params.
      View root = inflater.inflate(R.layout.activity_plate_detail, parent, false);
      // A true flag needs a non-null parent, or addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityPlateDetailBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one breaks out with its id.
      int id;
      missingId: {
        // Lookups scan every descendant of rootView; if rootView is not a ViewGroup this first
        // lookup returns null and the error names head_view.
        id = R.id.head_view;
        HeadView headView = ViewBindings.findChildViewById(rootView, id);
        if (headView == null) {
          break missingId;
        }

        id = R.id.rv_market;
        RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
        if (rvMarket == null) {
          break missingId;
        }

        id = R.id.top;
        View top = ViewBindings.findChildViewById(rootView, id);
        if (top == null) {
          break missingId;
        }

        // Generic lookup: a non-TextView under tv_decrease throws ClassCastException at this
        // assignment rather than returning null.
        id = R.id.tv_decrease;
        TextView tvDecrease = ViewBindings.findChildViewById(rootView, id);
        if (tvDecrease == null) {
          break missingId;
        }

        id = R.id.tv_decrease_text;
        TextView tvDecreaseText = ViewBindings.findChildViewById(rootView, id);
        if (tvDecreaseText == null) {
          break missingId;
        }

        id = R.id.tv_description;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
          break missingId;
        }

        id = R.id.tv_increase;
        TextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
        if (tvIncrease == null) {
          break missingId;
        }

        id = R.id.tv_increase_text;
        TextView tvIncreaseText = ViewBindings.findChildViewById(rootView, id);
        if (tvIncreaseText == null) {
          break missingId;
        }

        // If both tv_price and tv_volume are missing, only tv_price is reported, since the block
        // exits at the first failure.
        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tv_quote;
        TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
        if (tvQuote == null) {
          break missingId;
        }

        id = R.id.tv_rate;
        TextView tvRate = ViewBindings.findChildViewById(rootView, id);
        if (tvRate == null) {
          break missingId;
        }

        id = R.id.tv_rate_text;
        TextView tvRateText = ViewBindings.findChildViewById(rootView, id);
        if (tvRateText == null) {
          break missingId;
        }

        id = R.id.tv_volume;
        TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
        if (tvVolume == null) {
          break missingId;
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityPlateDetailBinding((LinearLayout) rootView, headView, rvMarket, top,
            tvDecrease, tvDecreaseText, tvDescription, tvIncrease, tvIncreaseText, tvPrice,
            tvQuote, tvRate, tvRateText, tvVolume);
      }
      // id still holds the failing lookup's id; getResourceName gives a package:id/name string, or
      // throws Resources.NotFoundException if the id is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
