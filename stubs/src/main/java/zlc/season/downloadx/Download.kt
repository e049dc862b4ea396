// Stand-in for DownloadX's entry point (zlc.season.downloadx, not served here): a download task bound to
// the caller's coroutine scope.
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import zlc.season.downloadx.core.DownloadTask

fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask =
    DownloadTask(this, url, saveName, savePath)
