package com.zendetor.gui

import com.zendetor.api.infrastructure.net.download.KCHttpV2
import com.zendetor.base.ParticleNetwork
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Downloads an NFT's model for its detail screen: the percentage goes out on the view model's
 * sendEvent, the saved file on its addressEvent.
 */
class FileDownloader(
    private val url: String,
    private val viewModel: SendAddressViewModel2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Waits one second, then downloads into the app's files directory. Errors are only logged, so
     * the screen never hears of a failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)

        KCHttpV2.download(
            url,
            ParticleNetwork.getContext().filesDir.path,
            { e ->
                e.printStackTrace()
            }, { progress ->
                viewModel.sendEvent.postValue(progress)
            }
        ) { filePath ->
            viewModel.addressEvent.postValue(File(filePath))
        }
    }
}
