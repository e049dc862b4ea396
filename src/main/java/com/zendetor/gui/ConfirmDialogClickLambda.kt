/*
 * Click handler that, when the dialog has a listener, casts it to BrowserRejectResponse and
 * launches a chain change in its bridge's lifecycle scope, then dismisses the dialog.
 */
package com.zendetor.gui

import android.view.View
import kotlinx.coroutines.launch

internal class ConfirmDialogClickLambda(private val fragment: SwitchChainFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        val listener = fragment.listener
        if (listener != null) {
            // Any other listener type makes this cast throw before the dismiss.
            val cb = listener as BrowserRejectResponse
            val scope = cb.bridge.lifecycleScope
            val chainInfo = cb.chainInfo
            val request = cb.request
            val bridge = cb.bridge
            scope.launch { ChainChangeCoroutine(chainInfo, request, bridge)() }
        }
        fragment.dismissAllowingStateLoss()
    }

}
