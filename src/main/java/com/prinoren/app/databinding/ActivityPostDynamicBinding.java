/*
 * Binds the views of the activity_post_dynamic layout to typed, non-null fields. Either inflate
 * overload builds the tree and passes its root to bind, and that is the only way to reach the
 * private constructor. bind looks up fifteen children by ID, one after another, and stops at the
 * first one missing, reporting that view's resource name in a NullPointerException. The root must
 * be a ConstraintLayout, which getRoot returns unchanged.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sunhapper.x.spedit.view.SpXEditText;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPostDynamicBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton btnSwitch;

  /**
   * Bound like any other view, by its ID container; bind does not touch whatever it later hosts.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final SpXEditText etContent;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final BLLinearLayout llDate;

  /**
   * photoRv and rvItem are separate RecyclerView instances found under different IDs.
   */
  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final BLTextView tvAt;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BLTextView tvFace;

  @NonNull
  public final BLTextView tvTag;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ActivityPostDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton btnSwitch, @NonNull FragmentContainerView container,
      @NonNull SpXEditText etContent, @NonNull HeadView headView,
      @NonNull BLLinearLayout llDate, @NonNull RecyclerView photoRv, @NonNull RecyclerView rvItem,
      @NonNull LinearLayout tabLayout, @NonNull View top, @NonNull BLTextView tvAdd,
      @NonNull BLTextView tvAt, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull BLTextView tvFace, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.container = container;
    this.etContent = etContent;
    this.headView = headView;
    this.llDate = llDate;
    this.photoRv = photoRv;
    this.rvItem = rvItem;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvAdd = tvAdd;
    this.tvAt = tvAt;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvFace = tvFace;
    this.tvTag = tvTag;
  }

  /**
   * Returns the root given to bind, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree unattached and without parent layout parameters; the caller must add getRoot()
   * to a container or window itself.
   */
  @NonNull
  public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is required, because the root is added to it.
   */
  @NonNull
  public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself; with true the inflater would
    // return the parent, and bind could not be given the layout's root.
    View root = inflater.inflate(R.layout.activity_post_dynamic, parent, false);
    // Attaching after inflation has the same end result as letting the inflater attach, but the
    // root is still in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException even after
   * all fifteen lookups pass.
   */
  @NonNull
  public static ActivityPostDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Every failed lookup jumps out of this block with id set to the missing view, so the code
    // after the block runs only on a failure.
    missingId: {
      // The order is alphabetical by ID name, which decides which view is reported when several
      // are absent; for example, with both photoRv and tv_count gone, the message names photoRv
      // because it is checked first.
      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etContent;
      SpXEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ll_date;
      BLLinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_add;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_at;
      BLTextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_face;
      BLTextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all fifteen views have been found.
      return new ActivityPostDynamicBinding((ConstraintLayout) rootView, btnSwitch, container,
          etContent, headView, llDate, photoRv, rvItem, tabLayout, top, tvAdd, tvAt, tvCount, tvDate,
          tvFace, tvTag);
    }
    // The name comes back as package:id/entry, for example ending in id/tv_face, so the message
    // identifies the absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
