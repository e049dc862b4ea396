/*
 * Waits 300 ms, then cancels the pending login on the main thread if the activity was restarted or
 * got a result without a new intent.
 */
package com.zendetor.network

import com.zendetor.network.controller.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ResumeCheck(activity: WebActivity) {
    delay(300)
    if (!activity.isNewIntent && (activity.isRestart || activity.isActivityResult)
        && !activity.isFinishing
    ) {
        withContext(Dispatchers.Main) {
            CancelLoginJob(activity).execute()
        }
    }
}
