package com.zendetor.gui.base.activity

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.LocaleContextWrapper

/**
 * Base of the wallet's screens: sets [layoutId] as the content through data binding, then runs
 * initView, initData, setListeners and setObserver once.
 */
abstract class BaseActivity<B : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {
    lateinit var binding: B

    /** The wallet's screens speak the language chosen for the wallet. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ParticleNetwork.getLanguage().locale?.let { LocaleContextWrapper.createLocalizedContext(newBase, it) } ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        initView()
        initData()
        setListeners()
        setObserver()
    }

    open fun initView() {
    }

    open fun initData() {
    }

    open fun setListeners() {
    }

    open fun setObserver() {
    }

    /** Lets the screen draw under a translucent status bar; screens call it before super.onCreate. */
    fun initState() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
