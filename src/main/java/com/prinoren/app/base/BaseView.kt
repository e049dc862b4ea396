/*
 * Lets shared code reach the host Activity from activities and fragments alike.
 */
package com.prinoren.app.base

import android.app.Activity

interface BaseView {

    fun obtainActivity():Activity
}
