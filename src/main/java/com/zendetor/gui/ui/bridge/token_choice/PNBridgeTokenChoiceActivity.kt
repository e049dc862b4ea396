package com.zendetor.gui.ui.bridge.token_choice

import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.gui.BridgeTokenAdapter
import com.zendetor.gui.BridgeTokenLoader
import com.zendetor.gui.PnActivityTokenChoiceBinding
import com.zendetor.gui.R
import com.zendetor.gui.TokenChoiceAdapter
import com.zendetor.gui.TokenChoiceLoader
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

/**
 * The bridge's token picker for the chain given as "chainId". With "showAllToken" it lists every
 * token the bridge supports there; otherwise the wallet's own tokens there that the bridge takes.
 * The picked address goes back under "SEARCH_ITEM_RESULT".
 */
class PNBridgeTokenChoiceActivity :
    BaseActivity<PnActivityTokenChoiceBinding>(R.layout.pn_activity_token_choice) {
    var chainId: Long = 0L
    var tokens: List<TokenInfoJoinSplTokenRates> = emptyList()
    var bridgeTokens: List<BridgeSupportedToken> = emptyList()
    internal var adapter: TokenChoiceAdapter? = null
    var bridgeAdapter: BridgeTokenAdapter? = null

    override fun initData() {
        super.initData()
        chainId = intent.getLongExtra("chainId", 1L)
        refreshTokens(this)
    }

    companion object {
        fun refreshTokens(activity: PNBridgeTokenChoiceActivity) {
            LoadingDialog.show(activity)
            activity.lifecycleScope.launch {
                if (activity.intent.getBooleanExtra("showAllToken", false)) {
                    BridgeTokenLoader(activity).load()
                } else {
                    TokenChoiceLoader.loadTokenChoices(activity)
                }
            }
        }
    }
}
