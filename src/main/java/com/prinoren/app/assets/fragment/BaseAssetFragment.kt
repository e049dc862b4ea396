/*
 * Base for asset fragments: subclasses implement refresh and showAsset, and setEye puts the eye
 * icon on a TextView's end side based on isOpenEye and isDay().
 */
package com.prinoren.app.assets.fragment

import android.widget.TextView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment

abstract class BaseAssetFragment: BaseBindFragment() {

    var onFinishListener: OnRefreshFinishListener? = null

    var isOpenEye = true

    abstract fun refresh()

    abstract fun showAsset()

    open fun setEye(view: TextView) {
        // The else branch covers the case where isDay() is false and the eye is closed.
        val drawable = when {
            isDay() && isOpenEye -> R.drawable.eye_open
            isDay() && !isOpenEye -> R.drawable.eye_close
            !isDay() && isOpenEye -> R.drawable.eye_open_white
            else -> R.drawable.eye_close_white
        }
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }
}
