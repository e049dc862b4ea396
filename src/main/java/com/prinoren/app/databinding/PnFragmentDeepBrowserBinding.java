/*
 * Holds a direct reference to each view of the pn_fragment_deep_browser layout, so callers can
 * reach them without searching by id again. Both inflate overloads create the layout and pass its
 * root to bind. bind finds 23 required children by id in a fixed order, wraps the included
 * no-record section in its own binding, and hands everything to the private constructor. A binding
 * therefore exists only when every listed view was found. Otherwise the first id that is absent
 * ends bind with a NullPointerException naming that resource.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.BlockiesIdenticon;
import com.zendetor.gui.view.PnWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class PnFragmentDeepBrowserBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It stays private and is reached only through getRoot, as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final PnWebView browser;

    @NonNull
    public final AppCompatButton btReturnToHomePage;

    @NonNull
    public final TextView chainName;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ImageView icon;

    /**
     * Unlike the other fields this is a binding, not a view. The included layout is reached
     * through includeNoRecord.getRoot() or includeNoRecord.noRecord, which
     * PnViewNoRecordCenterBinding.bind sets to the same RelativeLayout.
     */
    @NonNull
    public final PnViewNoRecordCenterBinding includeNoRecord;

    @NonNull
    public final BlockiesIdenticon ivAddressIcon;

    @NonNull
    public final ImageView ivFavicon;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llHost;

    /**
     * bind assigns the view found under R.id.llSearch to this type, so that view must be a
     * CoordinatorLayout or a subclass of it, whatever the field name suggests.
     */
    @NonNull
    public final CoordinatorLayout llSearch;

    @NonNull
    public final LinearLayout llTitleSearch;

    @NonNull
    public final MaterialCardView mcvSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlErrorPage;

    @NonNull
    public final RelativeLayout rlLine;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvHost;

    @NonNull
    public final TextView tvTitle;

    private PnFragmentDeepBrowserBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView back, @NonNull PnWebView browser,
            @NonNull AppCompatButton btReturnToHomePage, @NonNull TextView chainName,
            @NonNull AppCompatImageView close, @NonNull ImageView icon,
            @NonNull PnViewNoRecordCenterBinding includeNoRecord,
            @NonNull BlockiesIdenticon ivAddressIcon, @NonNull ImageView ivFavicon,
            @NonNull AppCompatImageView ivIcon, @NonNull View line, @NonNull LinearLayout llHost,
            @NonNull CoordinatorLayout llSearch, @NonNull LinearLayout llTitleSearch,
            @NonNull MaterialCardView mcvSearch, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlErrorPage,
            @NonNull RelativeLayout rlLine, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull Toolbar toolbar, @NonNull TextView tvHost, @NonNull TextView tvTitle) {
        // Every field is final and set once here, so a binding keeps pointing at the views from
        // the one bind call that built it, even if the layout is later changed.
        this.rootView = rootView;
        this.back = back;
        this.browser = browser;
        this.btReturnToHomePage = btReturnToHomePage;
        this.chainName = chainName;
        this.close = close;
        this.icon = icon;
        this.includeNoRecord = includeNoRecord;
        this.ivAddressIcon = ivAddressIcon;
        this.ivFavicon = ivFavicon;
        this.ivIcon = ivIcon;
        this.line = line;
        this.llHost = llHost;
        this.llSearch = llSearch;
        this.llTitleSearch = llTitleSearch;
        this.mcvSearch = mcvSearch;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlErrorPage = rlErrorPage;
        this.rlLine = rlLine;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
        this.tvHost = tvHost;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, typed as RelativeLayout so callers need
        // no cast.
        return rootView;
    }

    /**
     * Inflate {@link PnFragmentDeepBrowserBinding} with {@link R.layout.pn_fragment_deep_browser}.
     *
     * @param inflater {@link LayoutInflater}
     * @return {@link PnFragmentDeepBrowserBinding}
     */
    @NonNull
    public static PnFragmentDeepBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater creates no layout params for the root, and the view is left
        // detached; the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@link PnFragmentDeepBrowserBinding} with {@link R.layout.pn_fragment_deep_browser}.
     *
     * @param inflater {@link LayoutInflater}
     * @param parent {@link ViewGroup}
     * @param attachToParent to attach parent view or not
     * @return {@link PnFragmentDeepBrowserBinding}
     */
    @NonNull
    public static PnFragmentDeepBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and
        // inflate then returns the layout's own root rather than the parent, which is the view
        // bind must receive and cast.
        View view = inflater.inflate(R.layout.pn_fragment_deep_browser, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added here as the
        // parent's last child, before any lookup is checked.
        if (attachToParent) {
            parent.addView(view);
        }
        // If a required id is absent, bind throws after the view has already been added to parent
        // in the attaching case.
        return PnFragmentDeepBrowserBinding.bind(view);
    }

    /**
     * bind {@link PnFragmentDeepBrowserBinding} with {@link R.layout.pn_fragment_deep_browser}.
     *
     * @param view {@link View}
     * @return {@link PnFragmentDeepBrowserBinding}
     */
    @NonNull
    public static PnFragmentDeepBrowserBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so at any break id names exactly the view that
        // was not found. Later views are not searched, so when several are absent only the first
        // in this order is reported.
        missingId: {
            id = R.id.back;
            // findChildViewById returns null when no view below the root has this id. Its generic
            // result is cast on assignment, so a view of another class fails here with
            // ClassCastException instead of taking the missing-id path.
            AppCompatImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.browser;
            PnWebView browser = ViewBindings.findChildViewById(view, id);
            if (browser == null) {
                break missingId;
            }

            id = R.id.btReturnToHomePage;
            AppCompatButton btReturnToHomePage = ViewBindings.findChildViewById(view, id);
            if (btReturnToHomePage == null) {
                break missingId;
            }

            id = R.id.chain_name;
            TextView chainName = ViewBindings.findChildViewById(view, id);
            if (chainName == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.include_noRecord;
            // Fetched as a plain View because the constructor stores a binding, not the view
            // itself; the nested bind below narrows it.
            View includeNoRecord = ViewBindings.findChildViewById(view, id);
            if (includeNoRecord == null) {
                break missingId;
            }
            // The nested bind casts the included root to RelativeLayout. A different root type
            // therefore throws ClassCastException here, before the remaining lookups run.
            PnViewNoRecordCenterBinding binding_includeNoRecord = PnViewNoRecordCenterBinding.bind(includeNoRecord);

            id = R.id.ivAddressIcon;
            BlockiesIdenticon ivAddressIcon = ViewBindings.findChildViewById(view, id);
            if (ivAddressIcon == null) {
                break missingId;
            }

            id = R.id.ivFavicon;
            ImageView ivFavicon = ViewBindings.findChildViewById(view, id);
            if (ivFavicon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llHost;
            LinearLayout llHost = ViewBindings.findChildViewById(view, id);
            if (llHost == null) {
                break missingId;
            }

            id = R.id.llSearch;
            // If the view under R.id.llSearch is not a CoordinatorLayout, this assignment throws
            // ClassCastException rather than breaking out with the id.
            CoordinatorLayout llSearch = ViewBindings.findChildViewById(view, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llTitleSearch;
            LinearLayout llTitleSearch = ViewBindings.findChildViewById(view, id);
            if (llTitleSearch == null) {
                break missingId;
            }

            id = R.id.mcvSearch;
            MaterialCardView mcvSearch = ViewBindings.findChildViewById(view, id);
            if (mcvSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlErrorPage;
            RelativeLayout rlErrorPage = ViewBindings.findChildViewById(view, id);
            if (rlErrorPage == null) {
                break missingId;
            }

            id = R.id.rlLine;
            RelativeLayout rlLine = ViewBindings.findChildViewById(view, id);
            if (rlLine == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(view, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvHost;
            TextView tvHost = ViewBindings.findChildViewById(view, id);
            if (tvHost == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. The cast of view throws
            // ClassCastException if the layout root is not a RelativeLayout. Arguments must follow
            // the constructor's parameter order. Several share a type (chainName, tvHost and
            // tvTitle are all TextView; back, close and ivIcon are all AppCompatImageView), so
            // swapping two of them would still compile but bind views to the wrong fields.
            return new PnFragmentDeepBrowserBinding((RelativeLayout) view, back, browser,
                    btReturnToHomePage, chainName, close, icon, binding_includeNoRecord,
                    ivAddressIcon, ivFavicon, ivIcon, line, llHost, llSearch, llTitleSearch,
                    mcvSearch, progressBar, recyclerView, rlErrorPage, rlLine, smartRefresh,
                    toolbar, tvHost, tvTitle);
        }
        // Reached only through a break, when id holds the missing view's resource id. The id is
        // turned into its full resource name for the message, e.g. com.prinoren.app:id/back.
        String missingId = view.getResources().getResourceName(id);
        // An unchecked exception, so neither bind nor inflate declares it; no binding is built on
        // this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
