/*
 * Full-screen activity that shows `ConnectApproveFragment` as a bottom sheet for the string passed
 * under "DATA_KEY". It marks `DialogShowingState.isShowing` true while alive. When it is
 * destroyed, it sets that back to false and, if the shared scheme flag is set, clears the flag and
 * sends the whole task to the background.
 */
package com.zendetor.gui.ui.wallet_connect

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.gui.CommonDialogBinding
import com.zendetor.gui.ConnectApproveFragment
import com.zendetor.gui.DialogShowingState
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseFullScreenActivity
import com.zendetor.gui.ui.wallet.viewmodel.isSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.resetSchemeComeIn

class WalletConnectDialogActivity : BaseFullScreenActivity<CommonDialogBinding>(R.layout.pn_activity_common_dialog) {

    override fun initView() {
        super.initView()
        DialogShowingState.isShowing = true

        binding.closeButton.setOnClickListener {
            finish()
        }

        // Without this extra no sheet is shown, and the activity offers only its close button.
        val mCid = intent.getStringExtra("DATA_KEY")
        if (mCid != null) {
            val fragment: BottomSheetDialogFragment = ConnectApproveFragment()
            val bundle = Bundle()
            bundle.putString("DATA_KEY", mCid)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "javaClass")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DialogShowingState.isShowing = false

        // The flag is cleared before `moveTaskToBack`, so a later destroy of this activity does
        // not move the task again unless the flag is set anew.
        if (isSchemeComeIn()) {
            resetSchemeComeIn()
            moveTaskToBack(true)
        }
    }

}
