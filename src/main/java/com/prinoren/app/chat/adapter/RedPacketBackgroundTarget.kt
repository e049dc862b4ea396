/*
 * Glide target that sets a loaded drawable as the background of a red-packet row's layout.
 */
package com.prinoren.app.chat.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RedPacketBackgroundTarget(val holder: AllPinMessageAdapter.RedPacketVH) :
    CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        holder.redPacketLayout.background = resource
    }

    /**
     * Nothing is reset here, so clearing the request leaves the last background on the layout.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
