/*
 * Builds a single navigation request to the screen that PNRouter maps to a RouterPath, then starts
 * it. The with* methods and withFlag fill one RouterMeta, holding its extras bundle and intent
 * flags, before a navigation call. Each navigation call first stores the context and request code.
 * It then runs every registered interceptor in order and calls push only if none interrupts. The
 * callback hears onArrival after a launch or onInterrupt with the interceptor's error.
 */
package com.zendetor.gui.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.InterceptorContinue
import com.zendetor.gui.InterruptInterceptorResult
import java.io.Serializable

/**
 * If params is given, the constructor stores it in the bundle under path.toString(). For
 * RouterPath.Wallet that key is "Wallet", so the target screen reads it under its own path name.
 */
class RouterNavigation constructor(val path: RouterPath, val params: Parcelable? = null) {
    /**
     * Stays null until a navigation call assigns it, and push reads it, so push only works after
     * navigation has run.
     */
    private var context: Context? = null
    private var metadata: RouterMeta = RouterMeta(path)
    /**
     * A value of 0 means a plain start; any other value asks for a result and needs an Activity
     * context.
     */
    private var requestCode: Int = 0
    private var ignoreInterceptor: Boolean = false

    init {
        if (null != params) {
            metadata.bundle.putParcelable(metadata.path.toString(), params)
        }
    }

    /**
     * An Activity context gets only the metadata flags. Any other context also gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside an
     * activity.
     */
    private fun push() {
        val intent = Intent(context, PNRouter.getRouterClass(metadata.path))
        intent.putExtras(metadata.bundle)
        if (context is Activity) {
            intent.addFlags(metadata.flags)
            if (requestCode == 0) {
                context?.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or metadata.flags)
            if (requestCode != 0) { // Need start for result
                // This is thrown after the flags are set but before any start, so nothing launches
                // and the caller never reaches onArrival.
                throw RuntimeException("context must instance of Activity")
            }

            context?.startActivity(intent)
        }
    }

    fun ignoreInterceptor(ignore: Boolean): RouterNavigation {
        this.ignoreInterceptor = ignore
        return this
    }

    /**
     * Every overload funnels into the three-argument version. With no context it falls back to
     * ParticleNetwork.getContext(), so it launches with NEW_TASK and cannot use a request code.
     */
    fun navigation() {
        navigation(null, 0, null)
    }

    fun navigation(context: Activity) {
        navigation(context, 0, null)
    }

    fun navigation(context: Activity, requestCode: Int) {
        navigation(context, requestCode, null)
    }

    fun navigation(context: Activity, callback: NavigationCallback) {
        navigation(context, 0, callback)
    }

    fun navigation(callback: NavigationCallback) {
        navigation(null, 0, callback)
    }

    fun navigation(
        context: Context? = null,
        requestCode: Int = 0,
        callback: NavigationCallback? = null
    ) {
        // The SDK check runs before the fallback context is read from ParticleNetwork.
        ParticleNetwork.assertSdkInitialize()
        this.context = context ?: ParticleNetwork.getContext()
        this.requestCode = requestCode

        // Did it need interceptor.
        if (!ignoreInterceptor) {
            val interceptors = PNRouter.getRouterInterceptors()
            if (interceptors.isEmpty()) {
                push()
                callback?.onArrival(metadata)
            } else {
                // Interceptors see the same metadata in list order. With three of them, push
                // happens only when index 2 returns InterceptorContinue. An interrupt at index 1
                // breaks the loop, so index 2 never runs and nothing launches.
                for ((i, interceptor) in interceptors.withIndex()) {
                    when (val result = interceptor.process(metadata)) {
                        is InterceptorContinue -> {
                            if (i == interceptors.size - 1) { // If continue to the end, then push
                                push()
                                callback?.onArrival(metadata)
                            }
                            continue
                        }
                        else -> {
                            // Any result other than continue is treated as an interrupt: its error
                            // is logged and passed to onInterrupt, and onArrival is skipped.
                            val error = (result as InterruptInterceptorResult).error
                            LogUtils.e("ParticleNetworkGUI", "PNRouter Interrupt: $path", error)
                            callback?.onInterrupt(metadata, error)
                            break
                        }
                    }
                }
            }
        } else {
            push()
            callback?.onArrival(metadata)
        }
    }

    /**
     * Every with* method writes into the shared bundle and returns this for chaining. A key equal
     * to the path name overwrites the constructor's params.
     */
    fun withString(key: String, value: String): RouterNavigation {
        metadata.bundle.putString(key, value)
        return this
    }

    fun withShort(key: String, value: Short): RouterNavigation {
        metadata.bundle.putShort(key, value)
        return this
    }

    fun withShortArray(key: String, value: ShortArray): RouterNavigation {
        metadata.bundle.putShortArray(key, value)
        return this
    }

    fun withInt(key: String, value: Int): RouterNavigation {
        metadata.bundle.putInt(key, value)
        return this
    }

    fun withIntArray(key: String, value: IntArray): RouterNavigation {
        metadata.bundle.putIntArray(key, value)
        return this
    }

    fun withByte(key: String, value: Byte): RouterNavigation {
        metadata.bundle.putByte(key, value)
        return this
    }

    fun withByteArray(key: String, value: ByteArray): RouterNavigation {
        metadata.bundle.putByteArray(key, value)
        return this
    }

    fun withLong(key: String, value: Long): RouterNavigation {
        metadata.bundle.putLong(key, value)
        return this
    }

    fun withLongArray(key: String, value: LongArray): RouterNavigation {
        metadata.bundle.putLongArray(key, value)
        return this
    }

    fun withFloat(key: String, value: Float): RouterNavigation {
        metadata.bundle.putFloat(key, value)
        return this
    }

    fun withFloatArray(key: String, value: FloatArray): RouterNavigation {
        metadata.bundle.putFloatArray(key, value)
        return this
    }

    fun withDouble(key: String, value: Double): RouterNavigation {
        metadata.bundle.putDouble(key, value)
        return this
    }

    fun withDoubleArray(key: String, value: DoubleArray): RouterNavigation {
        metadata.bundle.putDoubleArray(key, value)
        return this
    }

    fun withParcelable(key: String, value: Parcelable): RouterNavigation {
        metadata.bundle.putParcelable(key, value)
        return this
    }

    fun withSerializable(key: String, value: Serializable): RouterNavigation {
        metadata.bundle.putSerializable(key, value)
        return this
    }

    /**
     * This assigns the flags instead of combining them, so a second withFlag call discards the
     * first. Combine flags with `or` before passing them in.
     */
    fun withFlag(flag: Int): RouterNavigation {
        metadata.flags = flag
        return this
    }
}
