/*
 * Shows a chain-change bottom sheet inside a full-screen activity. It reads the change type and
 * the AA-mode flag from the launching intent and copies both into a new ChainChangeFragment's
 * arguments. Tapping the root layout finishes the activity.
 */
package com.zendetor.gui.ui.dialog.chain_change

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.gui.ChainChangeFragment
import com.zendetor.gui.ChainChangeType
import com.zendetor.gui.CommonDialogBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseFullScreenActivity

class ChainChangeActivity : BaseFullScreenActivity<CommonDialogBinding>(R.layout.pn_activity_common_dialog) {
    companion object{
        const val FLAG_NONE = 0
    }
    override fun initView() {
        super.initView()
        findViewById<RelativeLayout>(R.id.rlMain).setOnClickListener{
            onCloseClick(it)
        }
        // The cast to non-null ChainChangeType throws if the extra is absent or has another type,
        // so callers must always put it.
        val changeType = intent.getSerializableExtra("ChainChangeType") as ChainChangeType
        val isAAMode = intent.getBooleanExtra("isAAMode", false)
        val fragment: BottomSheetDialogFragment = ChainChangeFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("ChainChangeType", changeType)
            putBoolean("isAAMode", isAAMode)
        }
        fragment.show(supportFragmentManager, "javaClass")
    }


    fun onCloseClick(view: View) {
        finish()
    }
}
