package com.zendetor.gui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the wallet's bottom sheets: inflates [layoutId] through data binding, then runs
 * initView, setListeners and setObserver. createDialog lets a sheet adjust its dialog.
 */
abstract class BaseBindingFragment<B : ViewDataBinding>(private val layoutId: Int) : BottomSheetDialogFragment() {
    private var _binding: B? = null

    /** Throws if read before onCreateView or after onDestroyView. */
    val binding: B
        get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.addBottomSheetCallback(BottomSheetDismissCallback(this))
        return createDialog(dialog)
    }

    open fun createDialog(dialog: BottomSheetDialog): Dialog = dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        setObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Runs after a sheet swiped away has been dismissed. */
    open fun dialogSlideStateHidden() {
    }

    abstract fun initView()

    open fun setListeners() {
    }

    open fun setObserver() {
    }
}
