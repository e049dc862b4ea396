/*
 * Binds the views of the activity_web_gift layout to typed, non-null public fields so callers can
 * reach them without repeated lookups. A caller can hand a LayoutInflater to one of the inflate
 * overloads, which inflate the layout and pass its root to bind. A caller can also call bind
 * directly on a root it has already inflated. bind looks up each required child ID in a fixed
 * order, throws on the first one that is absent, and only then calls the private constructor, so
 * every instance holds a complete set of views. The root is kept privately and returned through
 * getRoot as a NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityWebGiftBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts the supplied view to NestedScrollView, so a layout
   * whose root is another type fails there with a ClassCastException rather than reporting a
   * missing ID.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Several containers here are BLConstraintLayout rather than plain ConstraintLayout. The field
   * type has to match the tag in the layout XML, because bind assigns each lookup result straight
   * into a variable of this type.
   */
  @NonNull
  public final BLConstraintLayout emptyLayout;

  /**
   * Typed as BLEditText, so callers work with the widget directly. Like every field in this class
   * it is final and set exactly once, in the constructor.
   */
  @NonNull
  public final BLEditText etPassword;

  @NonNull
  public final BLConstraintLayout guideLayout;

  /**
   * HeadView comes from the app's own customView package. bind requires it exactly as it requires
   * the framework views, so a layout without head_view cannot be bound.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final BLConstraintLayout inputLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Unlike sendItemLayout, this item container is a plain ConstraintLayout, so keep its XML tag
   * and this field type in step when editing either one.
   */
  @NonNull
  public final ConstraintLayout receiveItemLayout;

  @NonNull
  public final BLConstraintLayout receiveLayout;

  @NonNull
  public final BLConstraintLayout receiveRecordLayout;

  /**
   * Nothing in this class attaches an adapter or layout manager to the RecyclerView; whatever it
   * needs to show data must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final BLConstraintLayout sendItemLayout;

  @NonNull
  public final BLConstraintLayout sendLayout;

  @NonNull
  public final BLConstraintLayout sendRecordLayout;

  /**
   * This class does not connect tabLayout to viewPager, so any pairing between the two is left to
   * the caller.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Held only as View, so callers get no subtype-specific API for it, and bind accepts any view
   * type under R.id.top.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvGiftText;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final BLTextView tvReceive;

  @NonNull
  public final TextView tvReceiveCount;

  @NonNull
  public final TextView tvReceiveDetail;

  @NonNull
  public final TextView tvReceiveEmpty;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceiveRecord;

  @NonNull
  public final TextView tvReceiveState;

  @NonNull
  public final TextView tvReceiveTip;

  @NonNull
  public final TextView tvReceiveTitle;

  @NonNull
  public final TextView tvSendDetail;

  @NonNull
  public final TextView tvSendEmpty;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendRecord;

  @NonNull
  public final TextView tvSendState;

  @NonNull
  public final TextView tvSendTip;

  @NonNull
  public final TextView tvSendTitle;

  /**
   * tvReceive and tvShare are the only BLTextView fields; every other text field is a plain
   * TextView, and each field's type must match its tag in the layout.
   */
  @NonNull
  public final BLTextView tvShare;

  /**
   * ViewPager2 shows no pages until it has an adapter, and none is set in this class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check. The parameter order must match the argument order of the call
   * at the end of bind exactly.
   */
  private ActivityWebGiftBinding(@NonNull NestedScrollView rootView,
      @NonNull BLConstraintLayout emptyLayout, @NonNull BLEditText etPassword,
      @NonNull BLConstraintLayout guideLayout, @NonNull HeadView headView,
      @NonNull BLConstraintLayout inputLayout, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivGift, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout receiveItemLayout, @NonNull BLConstraintLayout receiveLayout,
      @NonNull BLConstraintLayout receiveRecordLayout, @NonNull RecyclerView rvLevel,
      @NonNull BLConstraintLayout sendItemLayout, @NonNull BLConstraintLayout sendLayout,
      @NonNull BLConstraintLayout sendRecordLayout, @NonNull DslTabLayout tabLayout, @NonNull View top,
      @NonNull TextView tvDownTime, @NonNull TextView tvGiftText, @NonNull TextView tvInputTitle,
      @NonNull TextView tvPaste, @NonNull BLTextView tvReceive, @NonNull TextView tvReceiveCount,
      @NonNull TextView tvReceiveDetail, @NonNull TextView tvReceiveEmpty,
      @NonNull TextView tvReceiveName, @NonNull TextView tvReceiveRecord,
      @NonNull TextView tvReceiveState, @NonNull TextView tvReceiveTip,
      @NonNull TextView tvReceiveTitle, @NonNull TextView tvSendDetail,
      @NonNull TextView tvSendEmpty, @NonNull TextView tvSendName, @NonNull TextView tvSendRecord,
      @NonNull TextView tvSendState, @NonNull TextView tvSendTip, @NonNull TextView tvSendTitle,
      @NonNull BLTextView tvShare, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.etPassword = etPassword;
    this.guideLayout = guideLayout;
    this.headView = headView;
    this.inputLayout = inputLayout;
    this.ivEmpty = ivEmpty;
    this.ivGift = ivGift;
    this.ivLogo = ivLogo;
    this.receiveItemLayout = receiveItemLayout;
    this.receiveLayout = receiveLayout;
    this.receiveRecordLayout = receiveRecordLayout;
    this.rvLevel = rvLevel;
    this.sendItemLayout = sendItemLayout;
    this.sendLayout = sendLayout;
    this.sendRecordLayout = sendRecordLayout;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvDownTime = tvDownTime;
    this.tvGiftText = tvGiftText;
    this.tvInputTitle = tvInputTitle;
    this.tvPaste = tvPaste;
    this.tvReceive = tvReceive;
    this.tvReceiveCount = tvReceiveCount;
    this.tvReceiveDetail = tvReceiveDetail;
    this.tvReceiveEmpty = tvReceiveEmpty;
    this.tvReceiveName = tvReceiveName;
    this.tvReceiveRecord = tvReceiveRecord;
    this.tvReceiveState = tvReceiveState;
    this.tvReceiveTip = tvReceiveTip;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvSendDetail = tvSendDetail;
    this.tvSendEmpty = tvSendEmpty;
    this.tvSendName = tvSendName;
    this.tvSendRecord = tvSendRecord;
    this.tvSendState = tvSendState;
    this.tvSendTip = tvSendTip;
    this.tvSendTitle = tvSendTitle;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind. Pass it to setContentView, or add
   * it to a container yourself when the inflate overload did not attach it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Use this form when no parent exists yet, for example before setContentView. Without a parent,
   * the root gets no layout params derived from a container.
   */
  @NonNull
  public static ActivityWebGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a fresh inflation of activity_web_gift. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityWebGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added separately afterwards. This still
    // lets parent supply layout params, while the returned view stays the inflated root rather
    // than parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_web_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already contains this layout's IDs, which lets the inflate overloads
   * and callers with their own inflated view share one lookup path.
   */
  @NonNull
  public static ActivityWebGiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    // id is reassigned before each lookup and the lookups run in field order. Because of this,
    // only the first absent view is reported, even when several are missing.
    missingId: {
      id = R.id.empty_layout;
      // findChildViewById searches beneath rootView rather than rootView itself, and returns its
      // result as whatever type the variable declares. If the XML tag is a different class, this
      // assignment throws ClassCastException instead of reaching the null check.
      BLConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_password;
      BLEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      BLConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      BLConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.receive_item_layout;
      ConstraintLayout receiveItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveItemLayout == null) {
        break missingId;
      }

      id = R.id.receive_layout;
      BLConstraintLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.receive_record_layout;
      BLConstraintLayout receiveRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveRecordLayout == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.send_item_layout;
      BLConstraintLayout sendItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendItemLayout == null) {
        break missingId;
      }

      id = R.id.send_layout;
      BLConstraintLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.send_record_layout;
      BLConstraintLayout sendRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendRecordLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Any View subclass is accepted here, so this lookup can fail only because the ID is absent,
      // never because of its type.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_text;
      TextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      BLTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_count;
      TextView tvReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      id = R.id.tv_receive_detail;
      TextView tvReceiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_receive_empty;
      TextView tvReceiveEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveEmpty == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_receive_record;
      TextView tvReceiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveRecord == null) {
        break missingId;
      }

      id = R.id.tv_receive_state;
      TextView tvReceiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveState == null) {
        break missingId;
      }

      id = R.id.tv_receive_tip;
      TextView tvReceiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTip == null) {
        break missingId;
      }

      id = R.id.tv_receive_title;
      TextView tvReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_detail;
      TextView tvSendDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDetail == null) {
        break missingId;
      }

      id = R.id.tv_send_empty;
      TextView tvSendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmpty == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_send_record;
      TextView tvSendRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRecord == null) {
        break missingId;
      }

      id = R.id.tv_send_state;
      TextView tvSendState = ViewBindings.findChildViewById(rootView, id);
      if (tvSendState == null) {
        break missingId;
      }

      id = R.id.tv_send_tip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      id = R.id.tv_send_title;
      TextView tvSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This is the last of the 39 lookups. Reaching the return below means every one of them
      // found its view.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView. The root itself is
      // never looked up by ID.
      return new ActivityWebGiftBinding((NestedScrollView) rootView, emptyLayout, etPassword,
          guideLayout, headView, inputLayout, ivEmpty, ivGift, ivLogo, receiveItemLayout,
          receiveLayout, receiveRecordLayout, rvLevel, sendItemLayout, sendLayout, sendRecordLayout,
          tabLayout, top, tvDownTime, tvGiftText, tvInputTitle, tvPaste, tvReceive, tvReceiveCount,
          tvReceiveDetail, tvReceiveEmpty, tvReceiveName, tvReceiveRecord, tvReceiveState,
          tvReceiveTip, tvReceiveTitle, tvSendDetail, tvSendEmpty, tvSendName, tvSendRecord,
          tvSendState, tvSendTip, tvSendTitle, tvShare, viewPager);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // a number. For example, a failed et_password lookup gives com.prinoren.app:id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially bound instance can ever be returned when the layout and
    // this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
