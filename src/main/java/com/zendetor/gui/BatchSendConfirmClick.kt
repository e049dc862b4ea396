/*
 * Handles the confirm click of a batch send. It checks the entered address, then starts one
 * background task per selected token or NFT to build its transaction. It waits for all of these
 * tasks on the activity's lifecycle scope and then either reports failure or goes on to fetch fee
 * quotes. Task results are stored as strings in the activity's items, and any result equal to the
 * activity's defaultCode fails the whole batch. The loading dialog is shown before the tasks start
 * and is hidden here only on failure.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BatchSendConfirmClick(
    val act: BatchSendConfirmActivity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        BatchSendConfirmActivity.INITIAL_INDEX
        val address =
            act.binding.etAddress.text.toString().trim()
        // An invalid address ends the click before the loading dialog or any task starts.
        if (act.isAddressInvalid(address)) return
        // A separate scope on the default dispatcher runs the tasks in parallel; it is cancelled
        // once every result has arrived.
        val scope = CoroutineScope(Dispatchers.Default)
        LoadingDialog.show(act)
        val taskArray: List<Deferred<Any?>>
        if (act.choiceType == BatchSendChoiceType.Token) {
            val data = BatchSendTokenChoiceFragment.tokenDataList
            taskArray = data.map { datum ->
                scope.async {
                    BatchSendEncoder(
                        datum,
                        address,
                        act
                    ).encode()
                }
            }
        } else {
            val data = BatchSendNFTChoiceFragment.nftDataList
            taskArray = data.map { datum ->
                scope.async {
                    NftSendTransactionCoroutine(
                        datum,
                        address,
                        act
                    )()
                }
            }
        }
        act.lifecycleScope.launch {
            act.items = AwaitAllCoroutine(taskArray)().map { it.toString() }
            scope.cancel()

            // The !! holds because items was assigned just above.
            if (act.items!!.contains(act.defaultCode)) {
                val message = act.getString(R.string.pn_send_failed)
                ToastyUtil.showErrorLong(message)
                LoadingDialog.hide()
                return@launch
            }
            act.lifecycleScope.launch {
                BatchSendFetchFeeQuotes(act).fetch()
            }
        }
    }
}
