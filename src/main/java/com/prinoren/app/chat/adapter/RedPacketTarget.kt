/*
 * A Glide target that sets a loaded drawable as the background of a red-packet holder's layout.
 */
package com.prinoren.app.chat.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RedPacketTarget(
    private val vh: ChatAdapter.RedPacketVH
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        vh.redPacketLayout.background = resource
    }

    /**
     * When the load is cleared, the background is left as it is.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
