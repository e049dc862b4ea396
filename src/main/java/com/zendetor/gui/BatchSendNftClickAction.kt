/*
 * Click handler for the batch NFT choice screen. It stores the chosen NFTs in a static list on the
 * fragment class, then opens the confirm activity as an NFT batch.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendNftClickAction(

    private val fragment: BatchSendNFTChoiceFragment

) : (View)->Unit {

    override fun invoke(view: View) {
        // Only rows with a non-zero uiAmount are kept, and the list is set before the activity
        // starts.
        BatchSendNFTChoiceFragment.nftDataList = fragment.adapter.data.filter { (it.uiAmount != 0) }
        val context = fragment.requireContext()
        val intent = Intent(context, BatchSendConfirmActivity::class.java)
        intent.putExtra("type", BatchSendChoiceType.NFT)
        context.startActivity(intent)
    }

}
