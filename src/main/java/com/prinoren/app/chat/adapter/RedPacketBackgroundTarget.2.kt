package com.prinoren.app.chat.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RedPacketBackgroundTarget(private var thisRun: PrivateChatAdapter.RedPacketVH) :
    CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // The loaded drawable replaces the layout's whole background, not an image inside it.
        thisRun.redPacketLayout.background = resource
    }

    /**
     * Nothing is done on clear, so the last background stays on the layout.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
