/*
 * Extension and top-level helpers for Android views: Glide image loading into image views, view
 * holders and text-view compound drawables, one-second countdowns on code buttons, click
 * debouncing, view snapshots as bitmaps, login-gated actions, refresh-layout wiring, and small
 * map, JSON, date and layout utilities. The helpers keep no state of their own; theme-dependent
 * values are read from Theme on every access, and the navigation bar height is read through
 * App.mContext. Each countdown reschedules itself through postDelayed until it reaches zero, so a
 * caller starts it once with the full count.
 */
package com.prinoren.app.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.ext.DrawableSide.BOTTOM
import com.prinoren.app.ext.DrawableSide.END
import com.prinoren.app.ext.DrawableSide.START
import com.prinoren.app.ext.DrawableSide.TOP
import com.prinoren.app.utils.Theme

import java.util.Calendar

import org.json.JSONObject

/**
 * Recomputed on every read, so a theme switch shows up the next time it is used.
 */
val defaultTitleColor: Int
    get() {
        return if (Theme.isDay()) {
            Color.BLACK
        } else {
            Color.WHITE
        }
    }

val defaultBackIcon: Int
    get() {
        return if (Theme.isDay()) {
            R.drawable.back_black
        } else {
            R.drawable.back_white
        }
    }

fun BaseViewHolder.loadImage(@IdRes id: Int, url: String?) {
    // Glide uses the context of the view with this id, and the decoded bitmap is handed to the
    // holder by id rather than loaded straight into the view.
    Glide.with(getView<ImageView>(id).context).asBitmap().load(url)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImageBitmap(id, resource)
            }

            // Left empty, so the last bitmap stays on the view when the request is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
}

fun ImageView.loadPicture(url: String?) {
    // A null url starts no request and leaves the view unchanged, and any exception from the Glide
    // call is discarded.
    url?.also {
        try {
            Glide.with(this.context).load(it).into(this)
        } catch (e: Exception) {
        }
    }
}

fun ImageView.loadRoundPicture(url: String?) {
    try {
        Glide.with(this.context).load(url).transform(CircleCrop()).into(this)
    } catch (e: Exception) {
    }
}

fun ImageView.loadRoundGif(url: String?) {
    try {
        Glide.with(this.context).asGif().load(url).transform(CircleCrop()).into(this)
    } catch (e: Exception) {
    }
}

fun ImageView.loadGif(url: String) {
    Glide.with(this.context).asGif().load(url).into(this)
}

/**
 * Defines a page function, then calls it in a second load; it hides only the first element with
 * class m-navbar.
 */
fun WebView.hiddenNavBar() {
    loadUrl("javascript:function hideNavBar() {document.getElementsByClassName('m-navbar')[0].style.display='none'}")
    loadUrl("javascript:hideNavBar();")
}

/**
 * defaultColor is a color resource id, because it goes through getColor. For example, time 3 shows
 * "3 S", "2 S" and "1 S" a second apart, and at 0 the view is enabled again with the get-code text
 * and stops rescheduling.
 */
fun TextView.showDownTime(defaultColor: Int, time: Int) {
    isEnabled = false
    if (time != 0) {
        text = "$time S"
        setTextColor(context.getColor(R.color.df_808080))
    } else {
        isEnabled = true
        text = context.getString(R.string.get_code)
        setTextColor(context.getColor(defaultColor))
    }
    postDelayed({
        if (time != 0) {
            showDownTime(defaultColor, time - 1)
        }
    }, 1000)
}

/**
 * Same countdown as showDownTime, but the state shows in a 5 px rounded background instead of the
 * text color.
 */
fun TextView.showLoginDownTime(time: Int) {
    val context = this.context
    isEnabled = false
    if (time != 0) {
        text = "$time S"
        background = generateBackground(
            5.px,
            solidColor = context.getColor(R.color.df_CCCCCC)
        )
    } else {
        isEnabled = true
        text = context.getString(R.string.get_code)
        background = generateBackground(
            5.px,
            solidColor = context.getColor(R.color.df_FF6A1B)
        )
    }
    postDelayed({
        if (time != 0) {
            showLoginDownTime(time - 1)
        }
    }, 1000)
}

fun View.setDebounceListener(action: () -> Unit) {
    // Captured once per listener. An ignored click does not update it, so clicks at t, t+1500 and
    // t+2100 ms run the action at t and t+2100.
    var lastClick = 0L
    setOnClickListener {
        val time = System.currentTimeMillis()
        if (time - lastClick < 2000) return@setOnClickListener
        lastClick = time
        action.invoke()
    }
}

/**
 * The view must already be measured; its current width and height set the bitmap size, and white
 * is drawn first so transparent parts come out white.
 */
fun View.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val bgColor = Color.WHITE
    canvas?.apply {
        drawColor(bgColor)
        // Inside apply, draw resolves to View.draw, with the canvas as its argument.
        draw(this)
    }
    return bitmap
}

fun View.toBitmap(bgColor: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas?.apply {
        drawColor(bgColor)
        draw(this)
    }
    return bitmap
}

fun Context.loginAction(action1: () -> Unit, action2: () -> Unit = {}) {
    if (isLogin()) action1() else action2()
}

/**
 * A null context does nothing. When logged in, action runs with the context as receiver; otherwise
 * LoginActivity is started only if toLogin is true.
 */
fun Context?.loginActionOrLogin(toLogin: Boolean = true, action: Context.() -> Unit) {
    this ?: return
    loginAction({ action.invoke(this) }, {
        if (toLogin) startActivity(LoginActivity::class.java)
    })
}

fun SmartRefreshLayout.finishAction() {
    finishRefresh()
    finishLoadMore()
}

/**
 * Replaces the current selection with text, or inserts text at the cursor when the selection is
 * empty.
 */
fun Editable.insertSpannableString(text: CharSequence) {
    var selectionStart = Selection.getSelectionStart(this)
    var selectionEnd = Selection.getSelectionEnd(this)

    // The selection anchor can follow its end, and replace needs the lower index first.
    if (selectionEnd < selectionStart) {
        val tmp = selectionStart
        selectionStart = selectionEnd
        selectionEnd = tmp
    }
    this.replace(selectionStart, selectionEnd, text)
}

fun SmartRefreshLayout.doRefreshAndLoad(refresh: () -> Unit = {}, load: () -> Unit = {}) {
    setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            load()
        }
    })
}

fun generateBackground(
    corner: Float = 0f,
    solidColor: Int = Color.TRANSPARENT,
    strokeWidth: Float = 0f,
    strokeColor: Int = Color.TRANSPARENT
): Drawable {
    return DrawableCreator.Builder().setCornersRadius(corner).setSolidColor(solidColor)
        .setStrokeWidth(strokeWidth).setStrokeColor(strokeColor).build()
}

fun <K, V> MutableMap<K, V>.add(pair: Pair<K, V>) {
    this[pair.first] = pair.second
}

/**
 * Looks up the system dimension by name and gives 0 when the platform does not define it.
 */
fun getNavigationBarHeight(): Int {
    val context = App.mContext
    val resources: Resources = context.resources

    val resourceId = resources.getIdentifier(
        "navigation_bar_height",
        "dimen", "android"
    )
    //根据资源ID获取响应的尺寸值
    return if (resourceId > 0) resources.getDimensionPixelOffset(resourceId) else 0
}

fun createJsonObj(vararg pairs: kotlin.Pair<String, Any?>): JSONObject {
    val jsonObj = JSONObject()
    pairs.forEach {
        // A later pair with the same key overwrites an earlier one, and a null value stores no
        // key.
        jsonObj.put(it.first, it.second)
    }
    return jsonObj
}

fun BaseQuickAdapter<*, *>.isEmpty(): Boolean {
    return data.isEmpty()
}

/**
 * Returns early when there is no adapter, no layout manager or no items. The layout manager must
 * be a LinearLayoutManager, or the cast throws.
 */
fun RecyclerView.scrollToBottom() {
    val adapter = this.adapter
    val layoutManager = this.layoutManager
    if (layoutManager == null || adapter == null) {
        return
    } else {
        if (adapter.itemCount == 0) return
        layoutManager as LinearLayoutManager
        var lastItemPosition = adapter.itemCount - 1
        // With 10 items this puts position 9 at offset 0 from the start edge.
        layoutManager.scrollToPositionWithOffset(lastItemPosition, 0)
    }
}

fun View.resize(width: Int, height: Int) {
    // Assigning the edited params back to the view requests a new layout; the view must already
    // have layout params.
    layoutParams.apply {
        this.width = width
        this.height = height
    }.let {
        this.layoutParams = it
    }
}

fun TextView.loadPictureDrawable(
    image: Any?,
    size: Int = 0,
    isCircle: Boolean = false,
    side: DrawableSide = START
) {
    val builder: RequestBuilder<Drawable> =
        Glide.with(context).asDrawable().load(image)
    // size is converted through pxi before it becomes the override size.
    if (size != 0) builder.override(size.pxi)
    if (isCircle) builder.circleCrop()
    builder.into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // Every call sets all four relative drawables, so the other sides are cleared; START
            // and END follow the layout direction.
            when (side) {
                START -> setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null)
                END -> setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resource, null)
                TOP -> setCompoundDrawablesRelativeWithIntrinsicBounds(null, resource, null, null)
                BOTTOM -> setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}

fun ImageView.loadDrawableOverride(id: Int, size: Int) {
    Glide.with(context).load(id).override(size).into(this)
}

/**
 * YEAR and DAY_OF_YEAR are compared with the day before now, in the default time zone. For example,
 * today 45 and time 44 of the same year gives true.
 */
fun isYesterday(time: Long): Boolean {
    val c = Calendar.getInstance()

    // The calendar is set back one day so that the year and day of year come from the same
    // instant, which also handles January 1.
    c.timeInMillis = System.currentTimeMillis()
    c.add(Calendar.DAY_OF_YEAR, -1)
    val yesterdayYear = c.get(Calendar.YEAR)
    val yesterdayDay = c.get(Calendar.DAY_OF_YEAR)
    // The same calendar is reused; the year is read after this set, so it belongs to time.
    c.timeInMillis = time
    val timeDay = c.get(Calendar.DAY_OF_YEAR)
    return yesterdayYear == c.get(Calendar.YEAR) && yesterdayDay == timeDay
}

fun EditText.moveIndexToLast() {
    val strLength = text.toString().length
    // An empty field is skipped, so the cursor moves to the end only when there is text.
    if (strLength != 0)
        setSelection(strLength)
}
