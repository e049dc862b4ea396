/*
 * Click handler for the wallet tool screen that opens BatchOperateActivity, passing the NFT choice
 * type under the "type" extra and starting it from the fragment's context.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.wallet.fragment.WalletToolFragment

class BatchNftSendClickAction(private val fragment: WalletToolFragment) :
    (View) -> Unit {

    override fun invoke(it: View) {
        val context = fragment.requireContext()
        val type = BatchSendChoiceType.NFT
        val intent = Intent(context, BatchOperateActivity::class.java)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }
}
