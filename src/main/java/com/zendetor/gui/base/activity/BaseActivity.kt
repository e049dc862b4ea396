package com.zendetor.gui.base.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base of the wallet's screens: sets [layoutId] as the content through data binding, then runs
 * initView, initData, setListeners and setObserver once.
 */
abstract class BaseActivity<B : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {
    lateinit var binding: B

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
