/*
 * Submits a prepared swap order for the current wallet through the EVM service and reports the
 * result with toasts. On success it closes the confirm dialog and finishes the host activity. On a
 * failed result or an exception only an error toast appears, and the dialog stays open.
 */
package com.zendetor.gui

import com.google.gson.JsonObject
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil

internal class SwapOrderSubmitter(
    private val orderInfo: JsonObject,
    private val fragment: SwapConfirmDialog,
) {
    
    suspend fun submit() {
        try {
            val particleEvm = ParticleNetwork.evm
            val output = particleEvm.particleSwapSubmitOrder(
                ParticleWallet.getWalletAddress(),
                orderInfo
            )
            if (output.isSuccess) {
                // Allowing state loss avoids an exception if the activity has already saved its
                // state by the time the call returns.
                fragment.dismissAllowingStateLoss()
                ToastyUtil.showSuccess(fragment.getString(R.string.pn_success))
                fragment.requireActivity().finish()
            } else {
                ToastyUtil.showError(output.error.toString())
            }
        } catch (e: ServerException) {
            ToastyUtil.showError(e.error.toString())
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: "Error")
        }
    }
}
