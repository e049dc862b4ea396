/*
 * Shows a bottom sheet where the user splits a base rebate percentage between themselves and a
 * friend, types a note and marks the invite as default, then submits it through
 * AddInvitePresenter. onCreate fills the labels from the stored base rate and wires the listeners.
 * The seek bar, note field and select icon keep friend, the note text and defaultSelected up to
 * date. The presenter is given this popup as its IAddInviteView, so the getters below turn that
 * state into strings. addInviteResult shows a toast and, on success, notifies updateListener and
 * closes the sheet. setRuleList must be called before the rule bubble is opened for the bubble to
 * have any rules.
 */
package com.prinoren.app.account.custom

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.prinoren.app.R
import com.prinoren.app.account.entity.InviteCode
import com.prinoren.app.account.presenter.AddInvitePresenter
import com.prinoren.app.account.view.IAddInviteView
import com.prinoren.app.databinding.PopupAddInviteBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.utils.Theme

class AddInvitePopup(context: Context) : BottomPopupView(context), IAddInviteView {

    /**
     * Invoked with null after a successful save; this popup never passes an actual code through
     * it.
     */
    var updateListener: ((InviteCode?) -> Unit)? = null

    /**
     * Read lazily with key total_rebate_rate and "20" as the default argument. It stays a String
     * and is parsed with toFloat for the seek bar max and with toInt for the mine label, so the
     * mine label needs it to hold a whole number.
     */
    private val base by lazy {
        context.getSpString("total_rebate_rate", "20")
    }
    /**
     * setRuleList appends to this list and each rule bubble receives it, so calling setRuleList
     * twice adds the rules again rather than replacing them.
     */
    private val ruleList = mutableListOf<List<String>>()

    // A member representing the friend rebate percent
    private var friend = 0

    /**
     * Holds 0 or 1; ivSelect flips it and isDefault sends it as "0" or "1".
     */
    private var defaultSelected = 0

    /**
     * Bound lazily to popupImplView, so it is first touched in onCreate, once the layout from
     * getImplLayoutId has been inflated.
     */
    private val bind by lazy {
        PopupAddInviteBinding.bind(popupImplView)
    }

    /**
     * Created on the first Save tap, with this popup passed in as its view.
     */
    private val addPresenter by lazy {
        AddInvitePresenter(this)
    }

    fun setRuleList(dataList: List<List<String>>) {
        ruleList.addAll(dataList)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_add_invite

    override fun onCreate() {
        val context = context

        bind.apply {
            // Mine starts at the whole base because friend starts at 0; a base of "20" shows 20%
            // for mine and 0% for friend.
            tvBase.text = context.getString(R.string.base_rebate) + " " + base + "%"
            tvMine.text = context.getString(R.string.mine) + " " + base + "%"
            tvFriend.text = "${context.getString(R.string.friend)} 0%"
            // The slider runs from 0 up to the base, so base minus progress in the mine label
            // never drops below 0.
            seekBar.max = base.toFloat()
            seekBar.setTickCount(5)
        }

        initListener()
    }

    private fun initListener() {
        val context = context
        bind.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            // Clicks within 2 seconds of the last accepted one are ignored
            var addLastClick = 0L
            // Closes the popup without calling the presenter.
            tvAdd.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - addLastClick < 2000L) {
                    return@setOnClickListener
                }
                addLastClick = now
                dismiss()
            }

            // Save, tvBase and ivBase each keep their own timestamp, so the 2-second guard only
            // blocks repeat taps on the same view.
            var saveLastClick = 0L
            tvSave.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - saveLastClick < 2000L) {
                    return@setOnClickListener
                }
                saveLastClick = now
                addPresenter.addInvite()
            }

            var baseLastClick = 0L
            tvBase.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - baseLastClick < 2000L) {
                    return@setOnClickListener
                }
                baseLastClick = now
                showRulePopup()
            }

            var baseIconLastClick = 0L
            ivBase.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - baseIconLastClick < 2000L) {
                    return@setOnClickListener
                }
                baseIconLastClick = now
                showRulePopup()
            }

            etMark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // ignored
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // ignored
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        return
                    }
                    // Only updates the counter label; with 7 characters typed it shows 7/20.
                    tvCount.text = "${s.length}/20"
                }
            }
            )

            seekBar.onSeekChangeListener = object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // ignored
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    // ignored
                }

                // The labels and friend change only when the thumb is released. With base 20 and
                // progress 5, mine shows 15% and friend shows 5%.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    tvMine.text = context.getString(R.string.mine) + " " + (base.toInt() - seekBar.progress) + "%"
                    friend = seekBar.progress
                    tvFriend.text = "${context.getString(R.string.friend)} $friend%"
                }
            }

            ivSelect.setOnClickListener {
                defaultSelected = if (defaultSelected == 0) {
                    1
                } else {
                    0
                }
                ivSelect.setImageResource(if (defaultSelected == 0) R.drawable.report_reason_unselect else R.drawable.report_reason_select)
            }
        }
    }

    private fun showRulePopup() {
        // Anchors the rule bubble to ivBase and uses the dark theme when Theme.isDay() is false.
        // It also asks the library not to move focus to the bubble.
        XPopup.Builder(context)
            .atView(bind.ivBase)
            .isDarkTheme(!Theme.isDay())
            .isRequestFocus(false)
            .asCustom(
                InviteRuleBubblePopup(context).apply {
                    setRuleData(ruleList)
                }
            )
            .show()
    }

    /**
     * Implement the getter of [IAddInviteView]
     */
    override fun getFriendRate(): String {
        // friend 5 becomes "0.05" and friend 0 becomes "0.0".
        return (friend.toFloat() / 100).toString()
    }

    override fun getMark(): String {
        return bind.etMark.text.toString()
    }

    override fun isDefault(): String {
        return defaultSelected.toString()
    }

    /**
     * A failure with a null msg shows nothing and leaves the popup open.
     */
    override fun addInviteResult(isSuccess: Boolean, msg: String?) {
        if (isSuccess) {
            context.makeToast(R.string.success)
            updateListener?.invoke(null)
            dismiss()
        } else if (msg != null) {
            msg.makeToast()
        }
    }

    override fun obtainActivity(): Activity {
        // The popup must be created with an Activity context; any other context throws
        // ClassCastException here.
        return context as Activity
    }
}
