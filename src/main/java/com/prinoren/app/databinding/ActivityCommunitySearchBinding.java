/*
 * Binds the fourteen child views of the activity_community_search layout to typed public fields so
 * callers can reach them without lookups. inflate builds the tree and passes it to bind; bind
 * checks each id in alphabetical order of the id names and constructs the object only when every
 * one is found, otherwise it throws with the first missing id's resource name. Fields are final
 * and set once by the private constructor, so an instance stays tied to the tree it was bound
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

/**
 * ActivityCommunitySearch的Binding类
 */
public final class ActivityCommunitySearchBinding implements ViewBinding {

    /**
     * Root returned by getRoot; bind casts the passed view to ConstraintLayout once all children
     * are found.
     */
    private final ConstraintLayout rootView;

    /**
     * 联系人结果区域
     */
    public final BLLinearLayout contactLayout;

    /**
     * 搜索输入框
     */
    public final BLEditText etSearch;

    /**
     * 群组结果区域
     */
    public final BLLinearLayout groupLayout;

    /**
     * 清空搜索内容按钮
     */
    public final ImageView ivClear;

    /**
     * 记录结果区域
     */
    public final BLLinearLayout recordLayout;

    /**
     * 联系人结果列表
     */
    public final RecyclerView rvContact;

    /**
     * 群组结果列表
     */
    public final RecyclerView rvGroup;

    /**
     * 记录结果列表
     */
    public final RecyclerView rvRecord;

    /**
     * 搜索输入区域
     */
    public final BLLinearLayout searchLayout;

    /**
     * 顶部视图
     */
    public final View top;

    /**
     * 取消搜索按钮
     */
    public final TextView tvCancel;

    /**
     * 更多联系人按钮
     */
    public final TextView tvMoreContact;

    /**
     * 更多群组按钮
     */
    public final TextView tvMoreGroup;

    /**
     * 更多记录按钮
     */
    public final TextView tvMoreRecord;

    /**
     * Private so instances come only from bind, which has checked every argument for null; it
     * stores the references and does nothing else.
     */
    private ActivityCommunitySearchBinding(ConstraintLayout rootView,
            BLLinearLayout contactLayout,
            BLEditText etSearch,
            BLLinearLayout groupLayout,
            ImageView ivClear,
            BLLinearLayout recordLayout,
            RecyclerView rvContact,
            RecyclerView rvGroup,
            RecyclerView rvRecord,
            BLLinearLayout searchLayout,
            View top,
            TextView tvCancel,
            TextView tvMoreContact,
            TextView tvMoreGroup,
            TextView tvMoreRecord) {
        this.rootView = rootView;
        this.contactLayout = contactLayout;
        this.etSearch = etSearch;
        this.groupLayout = groupLayout;
        this.ivClear = ivClear;
        this.recordLayout = recordLayout;
        this.rvContact = rvContact;
        this.rvGroup = rvGroup;
        this.rvRecord = rvRecord;
        this.searchLayout = searchLayout;
        this.top = top;
        this.tvCancel = tvCancel;
        this.tvMoreContact = tvMoreContact;
        this.tvMoreGroup = tvMoreGroup;
        this.tvMoreRecord = tvMoreRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root gets no parent layout params and must be placed in a
        // hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated layout itself, which bind
        // needs; if it were true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_community_search, parent, false);
        if (attachToParent) {
            // Attaching here with a null parent throws NullPointerException, so attachToParent
            // true needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunitySearchBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the throw below can name whichever view failed.
        int viewId;
        // Labelled block: any missing view breaks straight to the throw, skipping the remaining
        // lookups. With rv_group and tv_cancel both absent, the loop stops at rv_group and only
        // that id appears in the message.
        missingId:
        {
            viewId = R.id.contact_layout;
            // findChildViewById searches below rootView, not rootView itself; the generic result
            // is cast to the declared type, so an id on a view of another class throws
            // ClassCastException rather than returning null.
            BLLinearLayout contactLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (contactLayout == null) {
                break missingId;
            }

            viewId = R.id.et_search;
            BLEditText etSearch = ViewBindings.findChildViewById(rootView, viewId);
            if (etSearch == null) {
                break missingId;
            }

            viewId = R.id.group_layout;
            BLLinearLayout groupLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (groupLayout == null) {
                break missingId;
            }

            viewId = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, viewId);
            if (ivClear == null) {
                break missingId;
            }

            viewId = R.id.record_layout;
            BLLinearLayout recordLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (recordLayout == null) {
                break missingId;
            }

            viewId = R.id.rv_contact;
            RecyclerView rvContact = ViewBindings.findChildViewById(rootView, viewId);
            if (rvContact == null) {
                break missingId;
            }

            viewId = R.id.rv_group;
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, viewId);
            if (rvGroup == null) {
                break missingId;
            }

            viewId = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, viewId);
            if (rvRecord == null) {
                break missingId;
            }

            viewId = R.id.search_layout;
            BLLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (searchLayout == null) {
                break missingId;
            }

            viewId = R.id.top;
            // Declared as plain View, so any view type carrying this id passes the check.
            View top = ViewBindings.findChildViewById(rootView, viewId);
            if (top == null) {
                break missingId;
            }

            viewId = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCancel == null) {
                break missingId;
            }

            viewId = R.id.tv_more_contact;
            TextView tvMoreContact = ViewBindings.findChildViewById(rootView, viewId);
            if (tvMoreContact == null) {
                break missingId;
            }

            viewId = R.id.tv_more_group;
            TextView tvMoreGroup = ViewBindings.findChildViewById(rootView, viewId);
            if (tvMoreGroup == null) {
                break missingId;
            }

            viewId = R.id.tv_more_record;
            TextView tvMoreRecord = ViewBindings.findChildViewById(rootView, viewId);
            if (tvMoreRecord == null) {
                break missingId;
            }

            // All fourteen lookups succeeded by this point; the root cast is the last check, and a
            // non-ConstraintLayout root throws ClassCastException.
            return new ActivityCommunitySearchBinding((ConstraintLayout) rootView, contactLayout, etSearch, groupLayout,
                    ivClear, recordLayout, rvContact, rvGroup, rvRecord, searchLayout, top, tvCancel, tvMoreContact,
                    tvMoreGroup, tvMoreRecord);
        }
        // Resolves the numeric id left in viewId to its full resource name, such as
        // com.prinoren.app:id/tv_more_group.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing view is reported as NullPointerException with that name appended, so the
        // failing id appears directly in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
