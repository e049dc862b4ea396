/*
 * Plain-function forms of the app's view, image and refresh extensions: each one moves its first
 * argument into the receiver slot and passes the rest on. The two getters read top-level
 * properties. Float.generateBackground works the other way round and turns its receiver into the
 * first argument.
 */
package com.prinoren.app.ext

import android.text.Editable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// The same functions as in OtherExt.kt, for the callers that pass the receiver as the first argument.

fun getDefaultTitleColor(): Int = defaultTitleColor

fun getDefaultBackIcon(): Int = defaultBackIcon

fun Float.generateBackground(solidColor: Int) = generateBackground(this, solidColor)

fun loadImage(holder: BaseViewHolder, id: Int, url: String?) = holder.loadImage(id, url)

fun loadPicture(view: ImageView, url: String?) = view.loadPicture(url)

fun loadRoundPicture(view: ImageView, url: String?) = view.loadRoundPicture(url)

fun loadRoundGif(view: ImageView, url: String?) = view.loadRoundGif(url)

/**
 * Unlike the other image loaders here, url is non-null, so a null address cannot be passed through
 * this form.
 */
fun loadGif(view: ImageView, url: String) = view.loadGif(url)

fun hiddenNavBar(webView: WebView) = webView.hiddenNavBar()

fun showDownTime(view: TextView, defaultColor: Int, time: Int) = view.showDownTime(defaultColor, time)

fun toBitmap(view: View) = view.toBitmap()

fun finishAction(refresh: SmartRefreshLayout) = refresh.finishAction()

fun insertSpannableString(editable: Editable, text: CharSequence) = editable.insertSpannableString(text)
