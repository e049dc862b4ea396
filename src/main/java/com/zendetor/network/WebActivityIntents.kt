/*
 * Builds the Intent that opens WebActivity, carrying the web params under WebActivity.key and an
 * optional chain ID.
 */
package com.zendetor.network

import android.content.Context
import android.content.Intent
import com.zendetor.network.controller.WebActivity
import com.zendetor.network.controller.WebParams

object WebActivityIntents {
    fun createIntent(
        context: Context,
        params: WebParams,
        chainId: Long?
    ): Intent {
        return Intent(context, WebActivity::class.java).apply {
            putExtra(WebActivity.key, params)
            // The chainId extra is added only when non-null, so a reader sees no such extra at all
            // when none is given.
            if (chainId != null) {
                putExtra("chainId", chainId)
            }
        }
    }
}
