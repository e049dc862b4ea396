/*
 * Holds a poster's URL, selection flag and cached bitmap.
 */
package com.prinoren.app.account.adapter

import android.graphics.Bitmap

class Poster(var isSelect :Boolean,  val url: String ,var bitmap: Bitmap?=null)
