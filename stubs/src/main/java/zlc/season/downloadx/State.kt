// Stand-in for DownloadX's State (zlc.season.downloadx, not served here): the states a DownloadTask's
// flow goes through.
package zlc.season.downloadx

import zlc.season.downloadx.core.Progress

sealed class State {
    object None : State()
    class Downloading(val progress: Progress) : State()
    object Stopped : State()
    object Succeed : State()
    class Failed(val error: Throwable) : State()
}
