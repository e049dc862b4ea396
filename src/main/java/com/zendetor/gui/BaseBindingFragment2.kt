/*
 * Base fragment that inflates a data-binding layout and stays registered with the default EventBus
 * while its view exists. After view creation it calls initView, setListeners and setObserver in
 * that order, and it runs onFirstLoad once per view on the first resume while shown.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseBindingFragment2<B : ViewDataBinding>(var contentLayoutId: Int) :
    Fragment() {
    private var _binding: B? = null
    private var isLoaded = false

    val binding: B
        get() {
            // Throws NullPointerException outside the span from onCreateView to onDestroyView,
            // because _binding is cleared there.
            return _binding!!
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resetting the flag lets onFirstLoad run again for a recreated view.
        isLoaded = false
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips loading here until a later resume finds it shown.
        if (!isLoaded && !isHidden) {
            isLoaded = true
            onFirstLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        setListeners()
        setObserver()
    }

    abstract fun initView()

    open fun onFirstLoad() {
    }

    open fun setListeners() {
    }

    open fun setObserver() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: WalletExitEvent) {
    }
}
