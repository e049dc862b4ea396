/*
 * Bottom popup with three wheel pickers for a vote duration: days 0–7, hours 0–23 and minutes
 * 0–59. The duration is capped at exactly seven days. An all-zero duration is refused. Otherwise
 * the choice is returned through onConfirmClick.
 */
package com.prinoren.app.information.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupVoteTimeBinding
import com.prinoren.app.ext.makeToast

/**
 * 描述：投票时间选择弹窗
 */
class VoteTimePopup(context: Context) : BottomPopupView(context) {

    private val bind by lazy {
        PopupVoteTimeBinding.bind(popupImplView)
    }

    lateinit var onConfirmClick: (Int, Int, Int) -> Unit

    /**
     * The caller may preset day, hour and minute before showing the popup. They are used as picker
     * positions, which equal the values because each list starts at 0. For example, hour=5 selects
     * 5.
     */
    var day = 0

    var hour = 0

    var minute = 0

    override fun getImplLayoutId(): Int = R.layout.popup_vote_time

    override fun onCreate() {
        bind.hourPicker.setData((0..23).toList())
        bind.hourPicker.setSelectedItemPosition(hour, false)
        bind.hourPicker.setOnItemSelectedListener { _, item, _ ->
            val value = item as Int
            // Seven days is the maximum, so any nonzero hour at day 7 snaps back to 0 with a
            // toast.
            if (day == 7 && value != 0) {
                bind.hourPicker.setSelectedItemPosition(0)
                hour = 0
                makeToast(context.getString(R.string.vote_time_length))
            } else {
                hour = value
            }
        }
        bind.minutePicker.setData((0..59).toList())
        bind.minutePicker.setSelectedItemPosition(minute, false)
        bind.minutePicker.setOnItemSelectedListener { _, item, _ ->
            val value = item as Int
            if (day == 7 && value != 0) {
                bind.minutePicker.setSelectedItemPosition(0)
                minute = 0
                makeToast(context.getString(R.string.vote_time_length))
            } else {
                minute = value
            }
        }
        bind.dayPicker.setData((0..7).toList())
        bind.dayPicker.setSelectedItemPosition(day, false)
        bind.dayPicker.setOnItemSelectedListener { _, item, _ ->
            if (item as Int == 7) {
                bind.hourPicker.setSelectedItemPosition(0)
                bind.minutePicker.setSelectedItemPosition(0)
                hour = 0
                minute = 0
            }
            day = item
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        bind.tvConfirm.setOnClickListener {
            // A zero duration shows a toast and leaves the popup open.
            if (day == 0 && hour == 0 && minute == 0) {
                makeToast(context.getString(R.string.vote_time_error))
            } else {
                // onConfirmClick must be set beforehand. The popup closes only after a valid
                // confirm.
                onConfirmClick(day, hour, minute)
                dismiss()
            }
        }
    }
}
