/*
 * Opens the transaction detail screen for a tapped transaction and passes the TransInfo under the
 * extra "key".
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity

@Suppress("FunctionName", "ClassName")
class OpenTransDetailLambda(val fragment: WalletTokenTransFilterFragment) :
    Function1<TransInfo, Unit> {
    override fun invoke(transInfo: TransInfo) {
        // Does nothing once the fragment is detached, because context is then null.
        fragment.context?.let {
            val intent = Intent(
                it,
                WalletTokenTransDetailActivity::class.java
            ).putExtra(
                "key",
                transInfo
            )
            it.startActivity(intent)
        }
    }
}
