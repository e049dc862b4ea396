/*
 * Base for dialogs that inflate a data-binding layout, size and dim their window, and hand their
 * setup to subclasses. Android calls onCreateView to inflate the binding, then onViewCreated,
 * which runs setupViews before loadData. onStart styles the window, and onDestroyView drops the
 * binding.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ConvertUtils

abstract class BaseBindingDialogFragment<B : ViewDataBinding>(val layoutId: Int) : DialogFragment() {
    val dimAmount: Float = 0.8f

    final override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }

    private var _binding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding: B get() = _binding!!
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery, not the inflater, adds the
        // returned root to the container.
        _binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view tree be collected while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Neither back press nor a touch outside dismisses the dialog, so it closes only through
        // code.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window!!
        val windowParams = window.attributes
        windowParams.dimAmount = dimAmount
        window.attributes = windowParams
        // Width defaults to 320 dp converted to pixels and height to wrap content. Subclasses may
        // override either.
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.fade_dialog_anim)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadData()
    }

    open fun getDialogWidth(): Int {
        return ConvertUtils.dp2px(320f)
    }

    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    abstract fun setupViews()
    abstract fun loadData()
}
