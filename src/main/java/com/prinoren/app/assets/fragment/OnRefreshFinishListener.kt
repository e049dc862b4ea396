/*
 * Declares a single callback for signalling that a refresh has finished.
 */
package com.prinoren.app.assets.fragment

interface OnRefreshFinishListener {

    fun onFinish()

}
