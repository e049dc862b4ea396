/*
 * Binds fragment_asset. inflate builds the layout, and bind resolves seven ids under a
 * LinearLayout root in a fixed order: top, refresh, vp_account, then the four TextViews. It stops
 * at the first one absent with a NullPointerException that names it. A successful bind hands each
 * view back as a public final field, so callers read binding.refresh or binding.vpAccount directly
 * without further lookups.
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
import com.prinoren.app.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed handles to the id'd views of fragment_asset.
 */
public final class FragmentAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from this handle.
   */
  @NonNull
  public final View top;

  /**
   * A SmartRefreshLayout from the com.scwang library, referenced by full name rather than
   * imported.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpAccount;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvContract;

  private FragmentAssetBinding(@NonNull LinearLayout rootView, @NonNull View top, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refresh, @NonNull androidx.viewpager2.widget.ViewPager2 vpAccount, @NonNull TextView tvOverview, @NonNull TextView tvWallet, @NonNull TextView tvAsset, @NonNull TextView tvContract) {
    this.rootView = rootView;
    this.top = top;
    this.refresh = refresh;
    this.vpAccount = vpAccount;
    this.tvOverview = tvOverview;
    this.tvWallet = tvWallet;
    this.tvAsset = tvAsset;
    this.tvContract = tvContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_asset, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the root is added after inflation, so bind still sees
      // the finished tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      // With top absent the block exits here and id still holds R.id.top, which the error message
      // turns into its resource name.
      if (top == null) {
        break missingId;
      }

      id = R.id.refresh;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.vp_account;
      androidx.viewpager2.widget.ViewPager2 vpAccount = ViewBindings.findChildViewById(rootView, id);
      if (vpAccount == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned views, so every field is non-null; the
      // cast expects the layout root to be a LinearLayout.
      return new FragmentAssetBinding((LinearLayout) rootView, top, refresh, vpAccount, tvOverview, tvWallet, tvAsset, tvContract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
