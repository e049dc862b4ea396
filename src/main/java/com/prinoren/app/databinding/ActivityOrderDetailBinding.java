/*
 * Binds the inflated activity_order_detail layout and keeps one typed, final reference to each of
 * its many named child views. Callers reach the views directly instead of calling findViewById
 * each time. An instance comes only from bind, either called directly on an existing view or
 * reached through one of the inflate overloads. bind resolves every id in the same order as the
 * fields are declared and throws at the first one it cannot find. As a result, every field of a
 * returned binding is non-null. Changing a view's id or class in the layout therefore needs a
 * matching change to the field, the lookup and the constructor call.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * All fields are final and set once by the private constructor, so the references never change
 * after bind returns. Callers change view content through them, for example setting text on
 * tvMoney, but never replace the views themselves.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the countdown library's CountdownView. If the layout places a view of another class
   * under count_down_view, bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCopyAccountNo;

  @NonNull
  public final ImageView ivCopyMoney;

  @NonNull
  public final ImageView ivCopyOrderNo;

  @NonNull
  public final ImageView ivCopyOtherName;

  @NonNull
  public final ImageView ivCopyPayNo;

  @NonNull
  public final ImageView ivCopyPayee;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivReceive;

  /**
   * The LinearLayout fields are looked up as LinearLayout in bind. A layout change that wraps one
   * of these ids in a different ViewGroup makes that assignment throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llGuideOne;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llPayOne;

  @NonNull
  public final LinearLayout llReceiveOne;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Declared as LinearLayout, like rlCreateTime, rlPayRemark and rlReceiveRemark. By contrast,
   * rlBack and rlGuide are RelativeLayout and rlCode is ConstraintLayout. The name does not fix
   * the type, so check the declared class before relying on layout-specific methods.
   */
  @NonNull
  public final LinearLayout rlAccount;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final ConstraintLayout rlCode;

  @NonNull
  public final LinearLayout rlCreateTime;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final LinearLayout rlPayRemark;

  @NonNull
  public final LinearLayout rlReceiveRemark;

  /**
   * A plain View, so only View methods are available without a cast. R.id.top is the same id
   * constant that ActivityOrderBinding uses. Each binding searches only under its own root, so the
   * two never pick up each other's view.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvAccountType;

  /**
   * tvAppeal, tvConfirm, tvLeft and tvRight are declared as BLTextView rather than TextView.
   * Turning any of them into a plain TextView in the layout would make bind throw on that
   * assignment.
   */
  @NonNull
  public final BLTextView tvAppeal;

  @NonNull
  public final TextView tvBankLocation;

  @NonNull
  public final TextView tvCnName;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final BLTextView tvLeft;

  @NonNull
  public final TextView tvLockTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvPayNo;

  @NonNull
  public final TextView tvPayRemark;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayee;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceiveRemark;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  /**
   * Only stores the references and performs no checks of its own, relying on bind to have rejected
   * every null first. Parameter order must match the argument order in bind, because many
   * neighbouring parameters share a type. Swapping two of them would compile and silently bind the
   * wrong view.
   */
  private ActivityOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ImageView ivChat, @NonNull ImageView ivClock,
      @NonNull ImageView ivCode, @NonNull ImageView ivCopyAccountNo, @NonNull ImageView ivCopyMoney,
      @NonNull ImageView ivCopyOrderNo, @NonNull ImageView ivCopyOtherName,
      @NonNull ImageView ivCopyPayNo, @NonNull ImageView ivCopyPayee, @NonNull ImageView ivGif,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPayIcon, @NonNull ImageView ivReceive,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llGuideOne,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llPayOne,
      @NonNull LinearLayout llReceiveOne, @NonNull LinearLayout llSafe,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTop, @NonNull LinearLayout rlAccount,
      @NonNull RelativeLayout rlBack, @NonNull ConstraintLayout rlCode,
      @NonNull LinearLayout rlCreateTime, @NonNull RelativeLayout rlGuide,
      @NonNull LinearLayout rlPayRemark, @NonNull LinearLayout rlReceiveRemark, @NonNull View top,
      @NonNull TextView tvAccountNo, @NonNull TextView tvAccountTip,
      @NonNull TextView tvAccountType, @NonNull BLTextView tvAppeal,
      @NonNull TextView tvBankLocation, @NonNull TextView tvCnName, @NonNull TextView tvCodeText,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvCreateTime, @NonNull BLTextView tvLeft,
      @NonNull TextView tvLockTip, @NonNull TextView tvMoney, @NonNull TextView tvMyName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOtherName, @NonNull TextView tvPayNo,
      @NonNull TextView tvPayRemark, @NonNull TextView tvPayType, @NonNull TextView tvPayee,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvReceive,
      @NonNull TextView tvReceiveRemark, @NonNull BLTextView tvRight, @NonNull TextView tvStatus,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.ivChat = ivChat;
    this.ivClock = ivClock;
    this.ivCode = ivCode;
    this.ivCopyAccountNo = ivCopyAccountNo;
    this.ivCopyMoney = ivCopyMoney;
    this.ivCopyOrderNo = ivCopyOrderNo;
    this.ivCopyOtherName = ivCopyOtherName;
    this.ivCopyPayNo = ivCopyPayNo;
    this.ivCopyPayee = ivCopyPayee;
    this.ivGif = ivGif;
    this.ivIcon = ivIcon;
    this.ivPayIcon = ivPayIcon;
    this.ivReceive = ivReceive;
    this.llChat = llChat;
    this.llGuideOne = llGuideOne;
    this.llHead = llHead;
    this.llPayOne = llPayOne;
    this.llReceiveOne = llReceiveOne;
    this.llSafe = llSafe;
    this.llTime = llTime;
    this.llTop = llTop;
    this.rlAccount = rlAccount;
    this.rlBack = rlBack;
    this.rlCode = rlCode;
    this.rlCreateTime = rlCreateTime;
    this.rlGuide = rlGuide;
    this.rlPayRemark = rlPayRemark;
    this.rlReceiveRemark = rlReceiveRemark;
    this.top = top;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountTip = tvAccountTip;
    this.tvAccountType = tvAccountType;
    this.tvAppeal = tvAppeal;
    this.tvBankLocation = tvBankLocation;
    this.tvCnName = tvCnName;
    this.tvCodeText = tvCodeText;
    this.tvConfirm = tvConfirm;
    this.tvCreateTime = tvCreateTime;
    this.tvLeft = tvLeft;
    this.tvLockTip = tvLockTip;
    this.tvMoney = tvMoney;
    this.tvMyName = tvMyName;
    this.tvOrderNo = tvOrderNo;
    this.tvOtherName = tvOtherName;
    this.tvPayNo = tvPayNo;
    this.tvPayRemark = tvPayRemark;
    this.tvPayType = tvPayType;
    this.tvPayee = tvPayee;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvReceive = tvReceive;
    this.tvReceiveRemark = tvReceiveRemark;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed into bind. This is the same object on every call, and it is
    // the view to add to a hierarchy or hand to an activity.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams at
    // inflation time. They are applied only once whatever receives the root supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, because inflate with attach true returns the parent
    // instead of the layout root. Passing parent still lets the inflater derive LayoutParams from
    // it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here. When
      // that happens the view is already inflated but bind never runs.
      parent.addView(root);
    }
    // Runs the full id check on the freshly inflated tree. A layout file missing any required id
    // therefore surfaces as an exception from inflate itself.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in field-declaration order. If several views are missing, only the earliest one
    // is reported. For example, with both iv_chat and tv_tip absent, the message names iv_chat and
    // tv_tip is never checked.
    missingId: {
      id = R.id.count_down_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. If two views share an id, the one under the
      // earliest child wins. The generic result is assigned without a check, so a view of another
      // class under this id throws ClassCastException here.
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_copy_account_no;
      ImageView ivCopyAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyAccountNo == null) {
        break missingId;
      }

      id = R.id.iv_copy_money;
      ImageView ivCopyMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyMoney == null) {
        break missingId;
      }

      id = R.id.iv_copy_order_no;
      ImageView ivCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.iv_copy_other_name;
      ImageView ivCopyOtherName = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOtherName == null) {
        break missingId;
      }

      id = R.id.iv_copy_pay_no;
      ImageView ivCopyPayNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyPayNo == null) {
        break missingId;
      }

      id = R.id.iv_copy_payee;
      ImageView ivCopyPayee = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyPayee == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_guide_one;
      LinearLayout llGuideOne = ViewBindings.findChildViewById(rootView, id);
      if (llGuideOne == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_pay_one;
      LinearLayout llPayOne = ViewBindings.findChildViewById(rootView, id);
      if (llPayOne == null) {
        break missingId;
      }

      id = R.id.ll_receive_one;
      LinearLayout llReceiveOne = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveOne == null) {
        break missingId;
      }

      id = R.id.ll_safe;
      LinearLayout llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_account;
      // Looked up as LinearLayout to match the field. Comparing this lookup type with the field
      // type is the quickest way to confirm a layout edit kept them in step.
      LinearLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_code;
      // The only ConstraintLayout lookup. If rl_code exists but is another ViewGroup, the failure
      // is a ClassCastException at this line rather than a missing-view report.
      ConstraintLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      LinearLayout rlCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rl_pay_remark;
      LinearLayout rlPayRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlPayRemark == null) {
        break missingId;
      }

      id = R.id.rl_receive_remark;
      LinearLayout rlReceiveRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveRemark == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed as plain View, so any class of view under this id is accepted. Only the id's absence
      // can stop the bind at this step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      // The first of the BLTextView lookups. As with the other typed lookups, the class in the
      // layout must be BLTextView or a subclass of it.
      BLTextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_bank_location;
      TextView tvBankLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLocation == null) {
        break missingId;
      }

      id = R.id.tv_cn_name;
      TextView tvCnName = ViewBindings.findChildViewById(rootView, id);
      if (tvCnName == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BLTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_lock_tip;
      TextView tvLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_pay_no;
      TextView tvPayNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_remark;
      TextView tvPayRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRemark == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_payee;
      TextView tvPayee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayee == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_remark;
      TextView tvReceiveRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveRemark == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // At this point every local has passed its null check, so the constructor receives no nulls.
      // The FrameLayout cast is the last thing that can fail: a different root type throws
      // ClassCastException after all the lookups have succeeded.
      return new ActivityOrderDetailBinding((FrameLayout) rootView, countDownView, ivChat, ivClock,
          ivCode, ivCopyAccountNo, ivCopyMoney, ivCopyOrderNo, ivCopyOtherName, ivCopyPayNo,
          ivCopyPayee, ivGif, ivIcon, ivPayIcon, ivReceive, llChat, llGuideOne, llHead, llPayOne,
          llReceiveOne, llSafe, llTime, llTop, rlAccount, rlBack, rlCode, rlCreateTime, rlGuide,
          rlPayRemark, rlReceiveRemark, top, tvAccountNo, tvAccountTip, tvAccountType, tvAppeal,
          tvBankLocation, tvCnName, tvCodeText, tvConfirm, tvCreateTime, tvLeft, tvLockTip, tvMoney,
          tvMyName, tvOrderNo, tvOtherName, tvPayNo, tvPayRemark, tvPayType, tvPayee, tvPrice,
          tvQuantity, tvReceive, tvReceiveRemark, tvRight, tvStatus, tvTip);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // gives its full name, so a missing tv_tip produces a name ending in "id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only exit that does not return a binding. Callers catching
    // NullPointerException around bind or inflate receive the message built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
