/*
 * Opens the EVM transaction detail screen for a tapped transaction and passes it as the "key"
 * extra.
 */
package com.zendetor.gui

import android.content.Intent
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import kotlin.jvm.internal.Lambda

class WalletTransDetailOpener(private val fragment: WalletTokenTransFilterEvmFragment) :
    Lambda<Unit>(1), (TransInfoEvm) -> Unit {
    override fun invoke(transInfo: TransInfoEvm) {
        // Does nothing if the fragment is detached and has no context.
        fragment.context?.let {
            // putExtra requires TransInfoEvm to be Parcelable or Serializable.
            val intent = Intent(it, WalletTokenTransDetailEvmActivity::class.java).putExtra("key", transInfo)
            it.startActivity(intent)
        }
    }
}
