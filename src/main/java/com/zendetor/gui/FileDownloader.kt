package com.zendetor.gui

import com.zendetor.api.infrastructure.net.download.KCHttpV2
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.delay

class FileDownloader(
    private val url: String,
    private val callback: SimpleAddrPageCallback?
) {

    /**
     * Waits one second, then downloads into the app's files directory. Errors are only logged, so
     * the callback never hears of a failure.
     */
    suspend fun download() {
        delay(1000)

        KCHttpV2.download(
            url,
            ParticleNetwork.getContext().filesDir.path,
            { e ->
                e.printStackTrace()
            }, { progress ->
                callback?.downloadProgress(progress)
            }
        ) { filePath ->
            callback?.fileSelected(filePath)
        }
    }
}
