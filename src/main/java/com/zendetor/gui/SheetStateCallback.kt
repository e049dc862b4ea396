/*
 * Keeps the gas-setting bottom sheet's peek height at nine tenths of the screen, and dismisses the
 * dialog once the sheet is swiped hidden.
 */
package com.zendetor.gui

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Suppress("FunctionName", "ClassName")
class SheetStateCallback(
    val behavior: BottomSheetBehavior<*>,
    val sheetHost: GasSettingDialog
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        LogUtils.d(
            "onStateChanged",
            newState.toString() + " " + "ScreenHeight:" + ScreenUtils.getScreenHeight() + "height" + bottomSheet.height
        )
        // The integer division runs first, so the remainder is dropped: a 2345 px screen gives
        // 2345 / 10 = 234, and 234 * 9 = 2106.
        behavior.peekHeight = ScreenUtils.getScreenHeight() / 10 * 9
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            sheetHost.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

}
