/*
 * Reply to an edit: code, success flag, optional message and an optional list of integers.
 */
package com.prinoren.app.quote.response

class EditResponse (val code:String,val success: Boolean,val msg: String?, val data: List<Int>?)
