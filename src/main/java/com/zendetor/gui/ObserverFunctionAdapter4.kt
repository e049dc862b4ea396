/*
 * Adapts a one-argument handler to a LiveData Observer, passing each changed value straight to it.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter4(function: LiveDataChangeHandler):Observer<Any?>,FunctionAdapter{ @JvmField val function: Function1<*, Unit> = function
	override fun getFunctionDelegate(): Function<*> = function
	/**
	 * Equality and hash follow the wrapped function, so two adapters around the same handler count
	 * as equal.
	 */
	override fun equals(other:Any?):Boolean = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
	override fun hashCode():Int = function.hashCode()
	@Suppress("UNCHECKED_CAST")
	override fun onChanged(value:Any?) { (function as Function1<Any?,Unit>).invoke(value) }
}
