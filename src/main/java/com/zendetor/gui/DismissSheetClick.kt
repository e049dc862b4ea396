/*
 * Click handler that dismisses the submitted-transaction sheet, even after state save.
 */
package com.zendetor.gui

import android.view.View

class DismissSheetClick(val sheet: TransactionSubmittedDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        sheet.dismissAllowingStateLoss()
    }
}
