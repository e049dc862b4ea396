/*
 * Turns the outcome of a deploy transaction into EventBus events; failures post a copy of the
 * error's code and message, and two specific codes also launch a logout coroutine in the
 * fragment's lifecycle scope.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.data.event.AADeployFailedEvent
import com.zendetor.gui.data.event.AADeploySuccessEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AADeployCallback(private val fragment: AADeployFragment) : TransactionCallback {
    override fun onError(error: ConnectError) {
        EventBus.getDefault().post(
            AADeployFailedEvent(ConnectError.Custom(error.code, error.message))
        )
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch(block = LogoutCoroutine7())
        }
    }

    override fun onTransaction(transaction: String?) {
        // A null transaction throws here, so no success event is posted in that case.
        EventBus.getDefault().post(AADeploySuccessEvent(transaction!!))
    }
}
