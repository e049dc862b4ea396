package com.zendetor.gui.base.activity

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.LocaleContextWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the wallet's screens: sets [layoutId] as the content through data binding, then runs
 * initView, initData, setListeners and setObserver once, and registers it for the events it subscribes to.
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
        // a screen that subscribes to the wallet's events (a sent NFT, a changed chain) hears them while it lives
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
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
