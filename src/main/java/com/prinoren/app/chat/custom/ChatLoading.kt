package com.prinoren.app.chat.custom

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.prinoren.app.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The chat screens' pull-to-refresh header and load-more footer: the loading GIF while older or
 * newer messages are fetched.
 */
class ChatLoading(context: Context) : SimpleComponent(context, null, 0), RefreshHeader, RefreshFooter {
    init {
        inflate(context, R.layout.loading, this)
        Glide.with(context).asGif().load(R.drawable.load).into(findViewById<ImageView>(R.id.iv_load))
    }
}
