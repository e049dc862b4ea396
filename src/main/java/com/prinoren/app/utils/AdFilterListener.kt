package com.prinoren.app.utils

import android.widget.TextView

/**
 * Callbacks of the ad record filter dialog; the time callbacks get the view that shows the picked
 * date.
 */
interface AdFilterListener {

    fun onStartTimeClick(time: TextView)

    fun onEndTimeClick(time: TextView)

    fun onResetClick()

    fun onConfirmClick(statusId: Int)
}
