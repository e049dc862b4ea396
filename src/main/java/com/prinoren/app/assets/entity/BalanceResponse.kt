/*
 * Wraps an optional Balance with a String code, success flag and message.
 */
package com.prinoren.app.assets.entity

class BalanceResponse(val code: String,
                      val success:Boolean,
                      val msg: String,
                      val data: Balance?
)
