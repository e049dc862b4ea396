/*
 * Shows token options for one token address, which is read from the fragment arguments. When the
 * dialog is shown it is forced open, and taps on the rows go either to the hidden-token callback
 * or to a handler that is given this fragment.
 */
package com.zendetor.gui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zendetor.base.ext.setSafeOnClickListener

class TokenOptBottomSheetFragment : BaseBindingFragment<TokenOptDialogBinding>(R.layout.pn_dialog_fragment_token_opt) {

    /**
     * Stays null until initView runs and is passed to the callback unchanged, so it is null if the
     * argument is missing.
     */
    var tokenAddress: String? = null
    var optionCallback: ClickCallback? = null

    companion object {
        // Shows the sheet fully expanded on a transparent background
        private fun expandBottomSheet(di: DialogInterface) {
            val bottomDialog = di as BottomSheetDialog
            val mBottomSheet = bottomDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomDialog.setCanceledOnTouchOutside(true)
            bottomDialog.setCancelable(true)
            val mBottomSheetParentLayout = mBottomSheet!!.parent as CoordinatorLayout
            val mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet)
            // Because the peek height equals the sheet's measured height, the collapsed state also
            // shows the whole sheet.
            mBottomSheetBehavior.peekHeight = mBottomSheet.height
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            mBottomSheetParentLayout.parent.requestLayout()
            mBottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }
    override fun createDialog(dialog: BottomSheetDialog): Dialog {
        // The sheet view can only be found and measured after the dialog is shown, which is why
        // the expansion waits for the show event.
        dialog.setOnShowListener{ expandBottomSheet(it) }
        return dialog
    }

    override fun initView() {
        tokenAddress = arguments?.getString("tokenAddress")
    }

    override fun setListeners() {
        binding.llHiddenToken.setSafeOnClickListener {
            // Taps do nothing when no callback has been set.
            optionCallback?.hiddenToken(tokenAddress)
        }
        binding.llTokenInfo.setSafeOnClickListener(ViewTokenOnExplorerLambda(this))
    }

}
