/*
 * Open, memberless base type; process results such as InterceptorContinue are its subtypes.
 */
package com.zendetor.gui.router

open class InterceptorResult
