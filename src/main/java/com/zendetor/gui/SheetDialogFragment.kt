/*
 * Bottom sheet whose dialog is a GasSettingDialog built from the activity-scoped gas fee and gas
 * setting view models, so it shares them with its activity.
 */
package com.zendetor.gui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SheetDialogFragment : BottomSheetDialogFragment() {

    var dismissListener: DialogInterface.OnDismissListener? = null

    private val firstViewModel by activityViewModels<GasFeeViewModel>()
    private val secondViewModel by activityViewModels<GasSettingViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return GasSettingDialog(requireActivity(), firstViewModel, secondViewModel, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the default dismissal; when it is null, nothing else is notified.
        dismissListener?.onDismiss(dialog)
    }


}
