/*
 * Two result callbacks; Result1Callback's failure also carries an ErrorInfo.
 */
package com.zendetor.base.model

import com.zendetor.base.data.ErrorInfo

interface ResultCallback {
    fun success()

    fun failure()
}

interface Result1Callback {
    fun success()

    fun failure(error: ErrorInfo)
}
