/*
 * Base fragment that builds its view through initBinding and runs the view, data and listener
 * hooks once the view exists. It releases ImmersionBar state on destroy.
 */
package com.prinoren.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionFragment
import com.prinoren.app.utils.Theme

abstract class BaseBindFragment : ImmersionFragment(), BaseView {
    abstract fun getRoot(): View?
    private val day: Boolean by lazy { Theme.isDay() }

    /**
     * The theme is read lazily on the first call and then stays fixed for this fragment.
     */
    fun isDay(): Boolean = day

    override fun obtainActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initBinding must leave getRoot() ready, because it is returned as this fragment's view.
        if (view == null) {
            initBinding()
        }
        // initBinding runs only while no view exists; the !! throws if getRoot() is still null
        // afterwards.
        return getRoot()!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    open fun actionFromActivity(action: Int, data: Any? = null) {
    }

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}
    /**
     * Left empty, so no immersion bar setup runs for this fragment.
     */
    override fun initImmersionBar() {

    }

    abstract fun initBinding()

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

    /**
     * Optional receiver for action codes with optional data; it stays null until assigned.
     */
    var actionFromFragment: OnActionListener? = null

    interface OnActionListener {
        fun onAction(action: Int, data: Any? = null)
    }
}
