package com.zendetor.gui

import androidx.lifecycle.Observer
import com.zendetor.gui.viewmodel.EvmGasParams

/**
 * 一个实现了Observer接口的类，接受一个函数参数，当数据改变时调用该函数。
 *
 * @param T 观察到的数据类型
 * @param function 当数据改变时调用的函数
 */
class FunctionObserver5<T>(private val function: GasParamsCallback) : Observer<T> {

    /**
     * 当数据改变时调用。
     *
     * @param value 改变后的数据
     */
    override fun onChanged(value: T) {
        // Every change is passed to the callback without filtering.
        function.onChanged(value as EvmGasParams)
    }
}
