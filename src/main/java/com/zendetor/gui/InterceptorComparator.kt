/*
 * With priorities 5 and 1, compare returns a negative number, so 5 sorts first.
 */
package com.zendetor.gui

import com.zendetor.gui.router.Interceptor

/** Orders interceptors by descending priority. */
internal class InterceptorComparator : Comparator<Interceptor> {
    override fun compare(a: Interceptor, b: Interceptor) = b.priority().compareTo(a.priority())
}
