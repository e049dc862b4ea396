/*
 * Bottom popup with a wheel picker for an emergency contact time. The caller fills dataList, sets
 * actionMode and defaultTime, and then shows the popup. onCreate formats each entry and preselects
 * defaultTime when it is present. Confirm reports the chosen value through onConfirmClick only if
 * it differs from defaultTime.
 */
package com.prinoren.app.account.custom

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupEmergencyContactTimeBinding
import com.prinoren.app.ext.getDefaultTitleColor

class EmergencyContactTimePopup(context: Context) : BottomPopupView(context) {

    private val bind by lazy { PopupEmergencyContactTimeBinding.bind(popupImplView) }
    /**
     * Must equal an entry of dataList to be preselected; otherwise the wheel keeps its initial
     * position.
     */
    var defaultTime: Int = 1
    /** 0 = 年 其他 = 月 */
    var actionMode: Int = 0
    var onConfirmClick: ((Int) -> Unit)? = null
    private val dataListValues = ArrayList<Int>()
    /**
     * The setter appends to the backing list instead of replacing it, so assigning twice joins
     * both lists.
     */
    var dataList: List<Int>
        get() = dataListValues
        set(value) { dataListValues.addAll(value) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_emergency_contact_time
    }
    
    override fun onCreate() {
        bind.wheelView.setTextFormatter { value: Any ->
            when (actionMode) {
                // Year mode treats each value as months: 24 shows as 2 years, and 18 shows as 1
                // because the division truncates.
                0 -> context.getString(R.string.emergency_contact_time_year, (value as Int) / 12)
                else -> context.getString(R.string.emergency_contact_time_month, (value as Int))
            }
        }
        bind.wheelView.visibleItems = 3
        bind.wheelView.setShowDivider(true)
        bind.wheelView.dividerHeight = 1
        bind.wheelView.dividerColor = getDefaultTitleColor()
        bind.wheelView.curved = false
        bind.wheelView.lineSpacing = 20f
        bind.wheelView.setData(dataList)
        val selectedIndex = dataList.indexOfFirst {
            it == defaultTime
        }
        if (selectedIndex != -1) {
            bind.wheelView.setSelectedPosition(selectedIndex, false)
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        // Ignore repeated taps within 2 seconds
        var lastClick = 0L
        bind.tvConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) {
                return@setOnClickListener
            }
            lastClick = now
            // Maps the wheel's current position back into dataList, which is the same list given
            // to setData.
            val value = dataList[bind.wheelView.selectedPosition]
            if (value != defaultTime) {
                onConfirmClick?.invoke(value)
            }
            dismiss()
        }
    }
}
