/*
 * Hosts a receive dialog: it reads a ReceiveData extra keyed by the string form of
 * RouterPath.TokenReceive, then shows WalletReceiveFragment with that data under DATA_KEY.
 */
package com.zendetor.gui.ui.receive

import android.os.Bundle

import com.zendetor.gui.CommonDialogBinding
import com.zendetor.gui.R
import com.zendetor.gui.WalletReceiveFragment
import com.zendetor.gui.base.activity.BaseFullScreenActivity
import com.zendetor.gui.router.RouterPath

class WalletReceiverActivity : BaseFullScreenActivity<CommonDialogBinding>(
    R.layout.pn_activity_common_dialog
) {

    override fun initView() {
        super.initView()

        val data = intent.getParcelableExtra<ReceiveData>(RouterPath.TokenReceive.toString())
        // Tapping outside the dialog finishes the whole activity.
        binding.outsideView.setOnClickListener {
            finish()
        }

        val fragment = WalletReceiveFragment().apply {
            arguments = Bundle().apply {
                // A missing extra passes null through to the fragment.
                putParcelable("DATA_KEY", data)
            }
        }
        fragment.show(supportFragmentManager, "javaClass")
    }
}
