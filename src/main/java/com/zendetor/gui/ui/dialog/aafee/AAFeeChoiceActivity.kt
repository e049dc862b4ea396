/*
 * Hosts the fee choice dialog in a full-screen activity: it reads the chain ID and fee quotes from
 * the launching intent and passes both to an AAFeeChoiceFragment shown on top.
 */
package com.zendetor.gui.ui.dialog.aafee

import android.os.Bundle
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.AAFeeChoiceFragment
import com.zendetor.gui.CommonDialogBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseFullScreenActivity

class AAFeeChoiceActivity : BaseFullScreenActivity<CommonDialogBinding>(R.layout.pn_activity_common_dialog) {
    override fun initView() {
        super.initView()
        binding.background.setOnClickListener { finish() }

        // A missing chainId extra yields 0. A missing FeeQuotesResult means no fragment is shown,
        // and only a tap on the background closes the screen.
        val chainId = intent.getLongExtra("chainId", 0)
        val feeQuotesResult = intent.getParcelableExtra<FeeQuotesResult>("FeeQuotesResult")
        feeQuotesResult?.let {
            val fragment = AAFeeChoiceFragment()
            val bundle = Bundle()
            bundle.putParcelable("FeeQuotesResult", it)
            bundle.putLong("chainId", chainId)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "javaClass")
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
