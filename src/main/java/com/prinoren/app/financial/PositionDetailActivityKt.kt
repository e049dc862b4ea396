package com.prinoren.app.financial

import com.blankj.utilcode.util.ActivityUtils

/**
 * True when the top activity is one of the listed finance screens. A null top activity gives
 * false.
 */
fun isShowFloatView(): Boolean {
    return (ActivityUtils.getTopActivity() is FinancialActivity
            || ActivityUtils.getTopActivity() is FinancialDetailActivity
            || ActivityUtils.getTopActivity() is FinancialPactActivity
            || ActivityUtils.getTopActivity() is FinancialPositionActivity
            || ActivityUtils.getTopActivity() is FinancialRecordActivity
            || ActivityUtils.getTopActivity() is PositionDetailActivity
            || ActivityUtils.getTopActivity() is CurrentPositionActivity)
}
