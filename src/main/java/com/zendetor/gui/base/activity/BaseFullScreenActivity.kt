package com.zendetor.gui.base.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar

/** A [BaseActivity] drawn under a transparent status bar, for screens shown as a dialog over others. */
abstract class BaseFullScreenActivity<B : ViewDataBinding>(layoutId: Int) : BaseActivity<B>(layoutId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().init()
    }
}
