// Stand-in for DownloadX's DownloadTask (zlc.season.downloadx.core, not served here): downloads one url
// to savePath/saveName over the served OkHttp, resuming a stopped download with a Range request, and
// reports through its state flow.
package zlc.season.downloadx.core

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.downloadx.State

class DownloadTask(
    private val scope: CoroutineScope,
    private val url: String,
    private val saveName: String,
    private val savePath: String,
) {
    private val stateFlow = MutableStateFlow<State>(State.None)
    private var job: Job? = null
    private val file get() = File(savePath, saveName)

    fun state(): Flow<State> = stateFlow.asStateFlow()

    fun start() {
        if (job?.isActive == true) return
        job = scope.launch(Dispatchers.IO) {
            try {
                transfer()
            } catch (e: Exception) {
                post(State.Failed(e))
            }
        }
    }

    fun stop() = synchronized(this) {
        job?.cancel()
        job = null
        stateFlow.value = State.Stopped
    }

    /** Cancels the download and, when deleteFile is true, deletes what it has written. */
    fun remove(deleteFile: Boolean = true) = synchronized(this) {
        job?.cancel()
        job = null
        if (deleteFile) file.delete()
        stateFlow.value = State.None
    }

    /** A cancelled transfer reports nothing, so it cannot overwrite what stop() or remove() set. */
    private fun CoroutineScope.post(state: State) = synchronized(this@DownloadTask) {
        if (isActive) stateFlow.value = state
    }

    private fun CoroutineScope.transfer() {
        val target = file
        target.parentFile?.mkdirs()
        val have = if (target.exists()) target.length() else 0L
        val builder = Request.Builder().url(url)
        if (have > 0) builder.header("Range", "bytes=$have-")
        // The stub fetches the whole file, or its missing tail, in one sequential request, whereas
        // DownloadX can split a download into ranges that it fetches concurrently.
        client.newCall(builder.build()).execute().use { response ->
            if (response.code == 416 && have > 0) {
                // The file was already complete.
                post(State.Succeed)
                return
            }
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            val body = response.body ?: throw IOException("empty body")
            val resumed = response.code == 206
            var done = if (resumed) have else 0L
            val total = if (body.contentLength() < 0) -1L else done + body.contentLength()
            post(State.Downloading(Progress(done, total)))
            FileOutputStream(target, resumed).use { out ->
                body.byteStream().use { input ->
                    val buf = ByteArray(16 * 1024)
                    while (isActive) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        post(State.Downloading(Progress(done, total)))
                    }
                }
            }
            post(State.Succeed)
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
