/*
 * Shows a static notice screen whose close icon and confirm button both simply finish the
 * activity, with nothing returned to the caller.
 */
package com.prinoren.app.chat

import android.view.View
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityForbiddenCodeBinding

class ForbiddenCodeActivity: BaseBindActivity() {

    private val bind by lazy { ActivityForbiddenCodeBinding.inflate(layoutInflater) }

    override fun getRoot() = bind.root

    override fun getTop(): View = bind.top

    override fun initListener() {
        bind.apply {
            ivClose.setOnClickListener { finish() }
            tvConfirm.setOnClickListener { finish() }
        }
    }
}
