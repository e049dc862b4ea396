/*
 * Base fragment holding an optional listener through which a tapped lottery task and its list
 * position are reported.
 */
package com.prinoren.app.main

import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.main.entity.LotteryIndexResponse

abstract class BaseTaskFragment : BaseBindFragment() {

    interface OnTaskClickListener {
        fun onTaskClick(task: LotteryIndexResponse.LotteryIndex.LotteryTask, position: Int)
    }

    var onTaskClick: OnTaskClickListener? = null

}
