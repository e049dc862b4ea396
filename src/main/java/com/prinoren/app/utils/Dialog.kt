/*
 * Builds the app's order, filter, payment and verification dialogs, and opens the comment and
 * share popups through XPopup. Each builder inflates a layout and keeps the user's selection in
 * local variables that its click lambdas capture. It hands that selection to a callback or
 * listener only when the confirm-style button is pressed, and it never dismisses the dialog
 * itself, so callers keep the returned Dialog and close it. The chip selectors all work the same
 * way: paired set and reset helpers map an int code to one view in an array, and each handler
 * resets the current code's view before changing the code and highlighting the new one.
 * generateDialog wraps every content view in a cancelable AlertDialog.
 */
package com.prinoren.app.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.prinoren.app.R
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.notMatch
import com.prinoren.app.ext.pasteText
import com.prinoren.app.ext.showLoginDownTime
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.information.custom.CommentBottomPopup
import com.prinoren.app.information.custom.CommunitySharePopup
import com.prinoren.app.information.response.Topic
import com.prinoren.app.otc.adapter.SelectPaymentAdapter

/**
 * Builds a two-button confirmation dialog from resource ids; gray and black are optional, and 0
 * hides their views. tvOne reports (true, isBlackChoose) and tvTwo reports (false, isBlackChoose).
 * When isBlackClick is set and a black row exists, tvTwo stays disabled until that row is ticked.
 */
fun getOrderDialog(
    context: Context,
    title: Int,
    red: Int,
    gray: Int,
    black: Int,
    isBlackClick: Boolean,
    one: Int,
    two: Int,
    backgroundRes: Int,
    listener: (isRedButton: Boolean, isBlackCancel: Boolean) -> Unit

): Dialog {
    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_detail, null)
    // This tick state is flipped by each llBlack click and read by both buttons. It stays false
    // when black is 0, because the row is then hidden.
    var isBlackChoose = false
    val ivRound = contentView.findViewById<ImageView>(R.id.iv_round)
    val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
    val tvRed = contentView.findViewById<TextView>(R.id.tv_red)
    val tvBlack = contentView.findViewById<TextView>(R.id.tv_black)
    val tvOne = contentView.findViewById<TextView>(R.id.tv_one)
    val tvTwo = contentView.findViewById<TextView>(R.id.tv_two)
    val llBlack = contentView.findViewById<LinearLayout>(R.id.ll_black)
    val tvGray = contentView.findViewById<TextView>(R.id.tv_gray)
    tvTitle.setText(context.getString(title))
    tvRed.setText(context.getString(red))
    // A resource id of 0 means no text, so the whole row goes, not only its label.
    if (black == 0) {
        llBlack.visibility = View.GONE
    } else {
        // getText, unlike getString, keeps any styling spans defined in the resource.
        tvBlack.setText(context.getText(black))
    }
    if (gray == 0) {
        tvGray.visibility = View.GONE
    } else {
        tvGray.setText(context.getText(gray))
    }
    // The branch tests the value before the flip. A first click on an unticked row shows the
    // selected icon, enables tvTwo (when isBlackClick) and sets its selected background, then
    // marks the state true. Either branch replaces the backgroundRes set below.
    llBlack.setOnClickListener {
        if (isBlackChoose) {
            ivRound.setImageResource(R.drawable.report_reason_unselect)
            if (isBlackClick) {
                tvTwo.isClickable = false
            }
            tvTwo.setBackgroundResource(R.drawable.dialog_right_btn_un_select_bg)
        } else {
            ivRound.setImageResource(R.drawable.report_reason_select)
            if (isBlackClick) {
                tvTwo.isClickable = true
            }
            tvTwo.setBackgroundResource(R.drawable.dialog_right_btn_select_bg)
        }
        isBlackChoose = !isBlackChoose
    }
    tvOne.setText(context.getString(one))
    tvOne.setOnClickListener {
        listener.invoke(true, isBlackChoose)
    }
    tvTwo.setText(context.getString(two))
    tvTwo.setOnClickListener {
        // This guard also covers programmatic performClick calls, which ignore isClickable.
        if (tvTwo.isClickable) {
            listener.invoke(false, isBlackChoose)
        }
    }
    // These assignments must follow tvTwo.setOnClickListener, because Android's setOnClickListener
    // makes a view clickable again. With isBlackClick and a black row, tvTwo starts disabled,
    // since the tick is still false. With isBlackClick but no row, tvTwo stays clickable.
    if (isBlackClick) {
        if (black != 0) {
            tvTwo.isClickable = isBlackChoose
        }
    } else {
        tvTwo.isClickable = true
    }
    // This is only the initial look; the first llBlack click swaps in the select or unselect
    // drawable.
    tvTwo.setBackgroundResource(backgroundRes)
    return context.generateDialog(contentView)
}

/**
 * Shows the caller's adapter in a list. Each of the three buttons only forwards to the listener,
 * so adding a method, confirming a choice or closing the dialog is left to the listener.
 */
fun getSelectPaymentDialog(
    context: Context,
    paymentAdapter: SelectPaymentAdapter,
    listener: OnSelectPaymentListener,
): Dialog {
    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_payment, null)
    val rvPayment = contentView.findViewById<RecyclerView>(R.id.rv_payment)
    val rlAdd = contentView.findViewById<RelativeLayout>(R.id.rl_add)
    val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
    val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
    // LinearLayoutManager defaults to a vertical list.
    rvPayment.layoutManager = LinearLayoutManager(context)
    rvPayment.adapter = paymentAdapter
    tvCancel.setOnClickListener { listener.onCancel() }
    tvConfirm.setOnClickListener { listener.onConfirm() }
    rlAdd.setOnClickListener { listener.onAdd() }
    return context.generateDialog(contentView)
}


/**
 * Ad filter with one payment chip group and an amount field. payType picks the initial chip and
 * cny pre-fills the amount. Filter reports the chosen code and the amount text exactly as typed,
 * which may be empty.
 */
fun getAdFilterDialog(
    context: Context,
    payType: Int, cny: String,
    listener: (payType: Int, cny: String) -> Unit
): Dialog {
    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_ad, null)
    val etAmount = contentView.findViewById<EditText>(R.id.et_amount)
    val tvTotal = contentView.findViewById<BLTextView>(R.id.tv_total)
    val tvWeChat = contentView.findViewById<BLTextView>(R.id.tv_we_chat)
    val tvAli = contentView.findViewById<BLTextView>(R.id.tv_ali)
    val tvBankcard = contentView.findViewById<BLTextView>(R.id.tv_bankcard)
    val tvCash = contentView.findViewById<BLTextView>(R.id.tv_cash)
    val tvReset = contentView.findViewById<TextView>(R.id.tv_reset)
    val tvFilter = contentView.findViewById<TextView>(R.id.tv_filter)
    // The array order is the index the helpers use: codes 0 to 3 pick the view at that index, and
    // any other code picks tvCash at index 4.
    val tviews = arrayOf(tvTotal, tvWeChat, tvAli, tvBankcard, tvCash)
    //默认筛选
    setPayment(context, tviews, payType)
    etAmount.setText(cny)
    // All handlers share this code. An out-of-range payType highlights tvCash, but it is reported
    // unchanged until a chip is clicked.
    var currentPayType = payType
    // Clicking the chip that is already selected resets and then re-highlights the same view, so
    // it stays selected.
    tvTotal.setOnClickListener {
        resetPayment(context, tviews, currentPayType)
        currentPayType = 0
        setPayment(context, tviews, currentPayType)
    }
    tvWeChat.setOnClickListener {
        resetPayment(context, tviews, currentPayType)
        currentPayType = 1
        setPayment(context, tviews, currentPayType)
    }
    tvAli.setOnClickListener {
        resetPayment(context, tviews, currentPayType)
        currentPayType = 2
        setPayment(context, tviews, currentPayType)
    }
    tvBankcard.setOnClickListener {
        resetPayment(context, tviews, currentPayType)
        currentPayType = 3
        setPayment(context, tviews, currentPayType)
    }
    tvCash.setOnClickListener {
        resetPayment(context, tviews, currentPayType)
        currentPayType = 4
        setPayment(context, tviews, currentPayType)
    }
    // Reset clears the amount and returns to code 0 without calling the listener; only tvFilter
    // reports.
    tvReset.setOnClickListener {
        etAmount.setText("")
        resetPayment(context, tviews, currentPayType)
        currentPayType = 0
        setPayment(context, tviews, currentPayType)
    }
    tvFilter.setOnClickListener {
        listener.invoke(currentPayType, etAmount.text.toString())
    }
    return context.generateDialog(contentView)
}

/**
 * Gives the chip for payType its selected look: orange text, a border of width 1.getPx() in the
 * same orange, and a fill that is white when Theme.isDay() is true and dark otherwise. The theme
 * is read at call time, so already-styled chips are not restyled if it changes later.
 */
fun setPayment(context: Context, v: Array<BLTextView>, payType: Int) {
    val tv = when (payType) {
        0 -> {
            v[0]
        }
        1 -> {
            v[1]
        }
        2 -> {
            v[2]
        }
        3 -> {
            v[3]
        }
        else -> {
            v[4]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_FF6A1B))
    val bld = DrawableCreator.Builder().setSolidColor(
        if (Theme.isDay()) Color.WHITE else context.getColor(R.color.df_262626)
    ).setStrokeWidth(1.getPx().toFloat()).setStrokeColor(context.getColor(R.color.df_FF6A1B)).build()
    tv.background = bld
}

/**
 * Undoes setPayment for the chip of the given code. It uses grey text and a zero-width border in
 * the fill colour, so no outline shows. Callers must pass the code before they overwrite it, or
 * the wrong chip stays highlighted.
 */
fun resetPayment(context: Context, v: Array<BLTextView>, payType: Int) {
    val tv = when (payType) {
        0 -> {
            v[0]
        }
        1 -> {
            v[1]
        }
        2 -> {
            v[2]
        }
        3 -> {
            v[3]
        }
        else -> {
            v[4]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_808080))
    val bld = DrawableCreator.Builder().setSolidColor(
        context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)
    ).setStrokeWidth(0f).setStrokeColor(context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)).build()
    tv.background = bld
}


/**
 * Order filter with two independent chip groups, status and type, each with its own current code.
 * Confirm reports both codes together; no other handler calls the listener.
 */
fun getOrderFilterDialog(
    context: Context,
    orderType: Int, orderStatus: Int,
    listener: (orderType: Int, orderStatus: Int) -> Unit
): Dialog {
    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order, null)
    val tvTypeTotal = contentView.findViewById<BLTextView>(R.id.tv_type_total)
    val tvBuy = contentView.findViewById<BLTextView>(R.id.tv_buy)
    val tvSell = contentView.findViewById<BLTextView>(R.id.tv_sell)
    val tvStatusTotal = contentView.findViewById<BLTextView>(R.id.tv_status_total)
    val tvUnpaid = contentView.findViewById<BLTextView>(R.id.tv_unpaid)
    val tvUncoin = contentView.findViewById<BLTextView>(R.id.tv_uncoin)
    val tvFinish = contentView.findViewById<BLTextView>(R.id.tv_finish)
    val tvCancel = contentView.findViewById<BLTextView>(R.id.tv_cancel)
    val tvAppeal = contentView.findViewById<BLTextView>(R.id.tv_appeal)
    val tvReset = contentView.findViewById<TextView>(R.id.tv_reset)
    val tvFilter = contentView.findViewById<TextView>(R.id.tv_confirm)
    var currentStatus = orderStatus
    // The array order does not follow the codes. Codes 0, 1, 3, 4 and 5 map to indices 0 to 4, and
    // every other code, including -1, maps to tvStatusTotal at index 5. For example, status 3
    // gives v[2], tvFinish. Code 2 has no chip of its own and shows as the total chip.
    val tviews = arrayOf(tvUnpaid, tvUncoin, tvFinish, tvCancel, tvAppeal, tvStatusTotal)
    setOrderStatus(context, tviews, currentStatus)
    tvStatusTotal.setOnClickListener {
        resetOrderStatus(context, tviews, currentStatus)
        // -1 is the code for "all statuses"; only the else branch of the helpers reaches
        // tvStatusTotal.
        currentStatus = -1
        setOrderStatus(context, tviews, currentStatus)
    }
    tvUnpaid.setOnClickListener {
        resetOrderStatus(context, tviews, currentStatus)
        currentStatus = 0
        setOrderStatus(context, tviews, currentStatus)
    }
    tvUncoin.setOnClickListener {
        resetOrderStatus(context, tviews, currentStatus)
        currentStatus = 1
        setOrderStatus(context, tviews, currentStatus)
    }
    tvFinish.setOnClickListener {
        resetOrderStatus(context, tviews, currentStatus)
        currentStatus = 3
        setOrderStatus(context, tviews, currentStatus)
    }
    tvCancel.setOnClickListener {
        resetOrderStatus(context, tviews, currentStatus)
        currentStatus = 4
        setOrderStatus(context, tviews, currentStatus)
    }
    tvAppeal.setOnClickListener {
        resetOrderStatus(context, tviews, currentStatus)
        currentStatus = 5
        setOrderStatus(context, tviews, currentStatus)
    }


    var currentType = orderType
    // Type codes: 0 picks tvTypeTotal, 1 picks tvBuy, and any other value picks tvSell.
    val tviewsType = arrayOf(tvTypeTotal, tvBuy, tvSell)
    setOrderType(context, tviewsType, currentType)

    tvTypeTotal.setOnClickListener {
        resetOrderType(context, tviewsType, currentType)
        currentType = 0
        setOrderType(context, tviewsType, currentType)
    }
    tvBuy.setOnClickListener {
        resetOrderType(context, tviewsType, currentType)
        currentType = 1
        setOrderType(context, tviewsType, currentType)
    }
    tvSell.setOnClickListener {
        resetOrderType(context, tviewsType, currentType)
        currentType = 2
        setOrderType(context, tviewsType, currentType)
    }
    //default
    tvReset.setOnClickListener {
        // Reset sets both groups back to their "all" codes, -1 for status and 0 for type. Each
        // group is unhighlighted before its code changes, and the result is not reported until
        // confirm.
        resetOrderStatus(context, tviews, currentStatus)
        currentStatus = -1
        setOrderStatus(context, tviews, currentStatus)
        resetOrderType(context, tviewsType, currentType)
        currentType = 0
        setOrderType(context, tviewsType, currentType)
    }
    // The values passed to the listener may still be the initial arguments if no chip was touched.
    tvFilter.setOnClickListener {
        listener.invoke(currentType, currentStatus)
    }
    return context.generateDialog(contentView)
}

/**
 * Highlights the type chip for the code, with the same styling as setPayment.
 */
fun setOrderType(context: Context, v: Array<BLTextView>, type: Int) {
    val tv = when (type) {
        0 -> {
            v[0]
        }
        1 -> {
            v[1]
        }
        else -> {
            v[2]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_FF6A1B))
    val bld = DrawableCreator.Builder().setSolidColor(
        if (Theme.isDay()) Color.WHITE else context.getColor(R.color.df_262626)
    ).setStrokeWidth(1.getPx().toFloat()).setStrokeColor(context.getColor(R.color.df_FF6A1B)).build()
    tv.background = bld
}

/**
 * Removes the type chip highlight; it needs the code still in effect.
 */
fun resetOrderType(context: Context, v: Array<BLTextView>, type: Int) {
    val tv = when (type) {
        0 -> {
            v[0]
        }
        1 -> {
            v[1]
        }
        else -> {
            v[2]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_808080))
    val bld = DrawableCreator.Builder().setSolidColor(
        context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)
    ).setStrokeWidth(0f).setStrokeColor(context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)).build()
    tv.background = bld
}
/**
 * Highlights the status chip using the uneven code-to-index mapping. For example, 5 gives v[4],
 * and -1 or any unlisted code gives v[5].
 */
fun setOrderStatus(context: Context, v: Array<BLTextView>, status: Int) {
    val tv = when (status) {
        0 -> {
            v[0]
        }
        1 -> {
            v[1]
        }
        3 -> {
            v[2]
        }
        4 -> {
            v[3]
        }
        5 -> {
            v[4]
        }
        else -> {
            v[5]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_FF6A1B))
    val bld = DrawableCreator.Builder().setSolidColor(
        if (Theme.isDay()) Color.WHITE else context.getColor(R.color.df_262626)
    ).setStrokeWidth(1.getPx().toFloat()).setStrokeColor(context.getColor(R.color.df_FF6A1B)).build()
    tv.background = bld
}

/**
 * Mirrors the mapping in setOrderStatus, so a matching pair always targets the same view.
 */
fun resetOrderStatus(context: Context, v: Array<BLTextView>, status: Int) {
    val tv = when (status) {
        0 -> {
            v[0]
        }
        1 -> {
            v[1]
        }
        3 -> {
            v[2]
        }
        4 -> {
            v[3]
        }
        5 -> {
            v[4]
        }
        else -> {
            v[5]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_808080))
    val bld = DrawableCreator.Builder().setSolidColor(
        context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)
    ).setStrokeWidth(0f).setStrokeColor(context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)).build()
    tv.background = bld
}

/**
 * Ad record filter combining a status chip group with a start and end time. The dialog only shows
 * the times; choosing them, clearing them and storing them are delegated to the listener. Confirm
 * passes only the status, so the listener must track the dates itself.
 */
fun getAdRecordFilterDialog(
    context: Context,
    status: Int,
    start: String,
    end: String,
    listener: AdFilterListener
): Dialog {
    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_ad, null)
    val tvTotal = contentView.findViewById<TextView>(R.id.tv_total)
    val tvUnsold = contentView.findViewById<TextView>(R.id.tv_unsold)
    val tvPartialTrade = contentView.findViewById<TextView>(R.id.tv_partial_trade)
    val tvTotalTrade = contentView.findViewById<TextView>(R.id.tv_total_trade)
    val tvOffShelf = contentView.findViewById<TextView>(R.id.tv_off_shelf)

    val tvStartTime = contentView.findViewById<TextView>(R.id.tv_start_time)
    val tvEndTime = contentView.findViewById<TextView>(R.id.tv_end_time)

    val tvReset = contentView.findViewById<TextView>(R.id.tv_reset)
    val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)

    //默认筛选
    var currentStatus = status
    //设置选中样式
    val tviews = arrayOf(tvTotal, tvUnsold, tvPartialTrade, tvTotalTrade, tvOffShelf)
    // Applies the initial highlight for the incoming status before any handler can reset it.
    setAdStatus(context, tviews, currentStatus)
    tvTotal.setOnClickListener {
        //重置 再设置
        resetAdStatus(context, tviews, currentStatus)
        currentStatus = -1
        setAdStatus(context, tviews, currentStatus)
    }
    tvUnsold.setOnClickListener {
        resetAdStatus(context, tviews, currentStatus)
        currentStatus = 0
        setAdStatus(context, tviews, currentStatus)
    }
    tvPartialTrade.setOnClickListener {
        resetAdStatus(context, tviews, currentStatus)
        currentStatus = 1
        setAdStatus(context, tviews, currentStatus)
    }
    tvTotalTrade.setOnClickListener {
        resetAdStatus(context, tviews, currentStatus)
        currentStatus = 2
        setAdStatus(context, tviews, currentStatus)
    }
    tvOffShelf.setOnClickListener {
        resetAdStatus(context, tviews, currentStatus)
        currentStatus = 3
        setAdStatus(context, tviews, currentStatus)
    }
    tvStartTime.text = start
    tvEndTime.text = end

    tvStartTime.setOnClickListener {
        // The listener receives the TextView so it can write the chosen time straight into the
        // dialog.
        listener.onStartTimeClick(tvStartTime)
    }

    tvEndTime.setOnClickListener {
        listener.onEndTimeClick(tvEndTime)
    }

    //default
    tvReset.setOnClickListener {
        resetAdStatus(context, tviews, currentStatus)
        currentStatus = -1
        setAdStatus(context, tviews, currentStatus)

        // Clearing the labels is only visual; onResetClick lets the caller drop the times it
        // stored.
        tvStartTime.text = ""
        tvEndTime.text = ""

        listener.onResetClick()
    }

    tvConfirm.setOnClickListener {
        listener.onConfirmClick(currentStatus)
    }
    return context.generateDialog(contentView)
}

/**
 * Maps status codes to the array: -1 gives index 0 and codes 0, 1 and 2 give indices 1 to 3. Every
 * other value, including 3, gives index 4. It takes plain TextViews, since this dialog's chips are
 * not BLTextView.
 */
fun setAdStatus(context: Context, v: Array<TextView>, status: Int) {
    val tv = when (status) {
        -1 -> {
            v[0]
        }
        0 -> {
            v[1]
        }
        1 -> {
            v[2]
        }
        2 -> {
            v[3]
        }
        else -> {
            v[4]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_FF6A1B))
    val bld = DrawableCreator.Builder().setSolidColor(
        if (Theme.isDay()) Color.WHITE else context.getColor(R.color.df_262626)
    ).setStrokeWidth(1.getPx().toFloat()).setStrokeColor(context.getColor(R.color.df_FF6A1B)).build()
    tv.background = bld
}

/**
 * Uses the same mapping as setAdStatus, with the unselected grey styling.
 */
fun resetAdStatus(context: Context, v: Array<TextView>, status: Int) {
    val tv = when (status) {
        -1 -> {
            v[0]
        }
        0 -> {
            v[1]
        }
        1 -> {
            v[2]
        }
        2 -> {
            v[3]
        }
        else -> {
            v[4]
        }
    }
    tv.setTextColor(context.getColor(R.color.df_808080))
    val bld = DrawableCreator.Builder().setSolidColor(
        context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)
    ).setStrokeWidth(0f).setStrokeColor(context.getColor(if (Theme.isDay()) R.color.df_F5F5F5 else R.color.df_333333)).build()
    tv.background = bld
}


/**
 * Builds a verification dialog that shows only the enabled sections: phone code, email code,
 * Google code and password. Submit checks the enabled fields in that order, shows a toast for the
 * first failure and stops. Otherwise it passes all four strings to onSubmitClick, including the
 * unchecked fields of hidden sections.
 */
fun getVerifyDialog(
    context: Context,
    phone: String,
    email: String,
    usePhone: Boolean,
    useEmail: Boolean,
    useGoogle: Boolean,
    usePassword: Boolean,
    passwordType: Int,
    isRefresh: Boolean,
    listener: VerifyListener
): Dialog {
    val verifyView = context.viewInflater(R.layout.dialog_login)
    val clPhone = verifyView.findViewById<ConstraintLayout>(R.id.cl_phone)
    val clEmail = verifyView.findViewById<ConstraintLayout>(R.id.cl_email)
    val clGoogle = verifyView.findViewById<ConstraintLayout>(R.id.cl_google)
    val llPassword = verifyView.findViewById<LinearLayout>(R.id.ll_password)
    val etPhone = verifyView.findViewById<EditText>(R.id.et_phone)
    val etEmail = verifyView.findViewById<EditText>(R.id.et_email)
    val etGoogle = verifyView.findViewById<EditText>(R.id.et_google)
    val etPassword = verifyView.findViewById<EditText>(R.id.et_password)
    if (usePhone) {
        verifyView.findViewById<TextView>(R.id.tv_phone).text =
            context.getString(R.string.phone_number) + ": " + phone
        val tvPhonecode = verifyView.findViewById<TextView>(R.id.tv_phone_code)
        tvPhonecode.setOnClickListener {
            // The countdown starts before the listener is asked to send a code. The phone button
            // has no double-click guard, unlike the email button.
            tvPhonecode.showLoginDownTime(60)
            listener.onPhoneClick()
        }
        // isRefresh starts the countdown straight away without calling the listener.
        if (isRefresh) tvPhonecode.showLoginDownTime(60)
    } else {
        clPhone.visibility = View.GONE
    }
    if (useEmail) {
        verifyView.findViewById<TextView>(R.id.tv_email).text =
            context.getString(R.string.email_number) + ": " + email
        val tvEmailCode = verifyView.findViewById<TextView>(R.id.tv_email_code)
        // This holds the time of the last accepted click. Starting at 0 lets the first click
        // through. For example, clicks at t and t+1500 ms accept only the first.
        var time = 0L
        tvEmailCode.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore clicks within 2 seconds of the last accepted one
            if (currentTimeMillis - time < 2000L) return@setOnClickListener
            time = currentTimeMillis
            tvEmailCode.showLoginDownTime(60)
            listener.onEmailClick()
        }
        if (isRefresh) {
            tvEmailCode.showLoginDownTime(60)
        }
    } else {
        clEmail.visibility = View.GONE
    }
    if (useGoogle) {
        verifyView.findViewById<TextView>(R.id.tv_paste).setOnClickListener {
            // Replaces the field's content with what pasteText returns.
            etGoogle.setText(context.pasteText())
        }
    } else {
        clGoogle.visibility = View.GONE
    }
    if (usePassword) {
        // passwordType 4 selects the login-password label and any other value the transaction
        // label. The same test picks the toast for an empty password below.
        verifyView.findViewById<TextView>(R.id.tv_password).text = context.getString(
            if (passwordType == 4) {
                R.string.login_password
            } else
                R.string.transaction_password
        )
    } else {
        llPassword.visibility = View.GONE
    }
    verifyView.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
        val phoneCode = etPhone.text.toString()
        val emailCode = etEmail.text.toString()
        val googleCode = etGoogle.text.toString()
        val password = etPassword.text.toString()
        if (usePhone) {
            // Each enabled code is checked with notMatch against the six-digit pattern. The early
            // return means later fields are not checked and only one toast shows.
            if (notMatch(phoneCode, "[0-9]{6}$")) {
                context.makeToast(R.string.phone_code_error)
                return@setOnClickListener
            }
        }
        if (useEmail) {
            if (notMatch(emailCode, "[0-9]{6}$")) {
                context.makeToast(R.string.email_code_error)
                return@setOnClickListener
            }
        }
        if (useGoogle) {
            if (notMatch(googleCode, "[0-9]{6}$")) {
                context.makeToast(R.string.google_code_error)
                return@setOnClickListener
            }
        }
        if (usePassword) {
            // isBlank rejects whitespace-only input. The password is still passed untrimmed.
            if (password.isBlank()) {
                context.makeToast(
                    if (passwordType == 4) R.string.login_password_empty else R.string.transaction_password_empty
                )
                return@setOnClickListener
            }
        }
        listener.onSubmitClick(phoneCode, emailCode, googleCode, password)
    }
    return context.generateDialog(verifyView)
}


/**
 * Sets the ids and the post-success callback on the popup before XPopup shows it, opening the soft
 * keyboard automatically. The popup is returned so the caller can keep a handle on it.
 */
fun showCommentPopWindow(context: Context,
                         categoryId: String,
                         parentTopicId : String,
                         quoteTopicId : String="",
                         onPostSuccessListener: () -> Unit = {}) : CommentBottomPopup {
    val popup = CommentBottomPopup(context)
    popup.setData(categoryId,parentTopicId,quoteTopicId)
    popup.setCommentListener(onPostSuccessListener)
    XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show()
    return popup
}


/**
 * Puts the topic on a new share popup before showing it.
 */
fun showCommunitySharePopWindow(context: Context, data: Topic) {
    XPopup.Builder(context)
        .asCustom(CommunitySharePopup(context).apply { topic = data })
        .show()
}

// Receiver forms of the two above, for the callers that start from their context; a null quote
// id is the empty default.
@JvmName("showCommentPopWindowFrom")
fun Context.showCommentPopWindow(
    categoryId: String,
    parentTopicId: String,
    quoteTopicId: String? = null,
    onPostSuccessListener: () -> Unit = {}
): CommentBottomPopup = showCommentPopWindow(this, categoryId, parentTopicId, quoteTopicId ?: "", onPostSuccessListener)

/**
 * The JvmName is required here because the receiver becomes the first JVM parameter. That gives
 * this function the same JVM signature as the top-level function taking (Context, Topic).
 */
@JvmName("showCommunitySharePopWindowFrom")
fun Context.showCommunitySharePopWindow(data: Topic) = showCommunitySharePopWindow(this, data)






/**
 * Shared wrapper for every dialog here. setCancelable(true) lets back and outside taps cancel. The
 * transparent window background lets the layout's own shape show, and the safe call skips styling
 * when create() yields no window.
 */
fun Context.generateDialog(view: View): Dialog {
    return AlertDialog.Builder(this).setView(view).setCancelable(true)
        .create().apply {
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
}
