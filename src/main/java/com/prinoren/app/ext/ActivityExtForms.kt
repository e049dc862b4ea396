/*
 * Plain-function forms of the app's Context, Activity and Fragment extensions. Each call moves its
 * first argument into the receiver slot and passes the rest on unchanged, so its results and
 * failures are those of the extension it calls. The reified forms at the end work differently:
 * they take the screen class as a type argument and build its extras.
 */
package com.prinoren.app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zhongjh.common.entity.LocalFile

// The same functions as in ActivityExt.kt, for the callers that pass the receiver as the first argument.

fun toWeb(context: Context, url: String) = context.toWeb(url)

fun makeToast(context: Context, strRes: Int) = context.makeToast(strRes)

/**
 * Passes the String receiver as the argument of the one-parameter makeToast, so a message text can
 * be shown with text.makeToast().
 */
fun String.makeToast() = makeToast(this)

/**
 * The receiver is nullable, so a null message reaches showMessagePopup as null.
 */
fun String?.showMessagePopup() = showMessagePopup(this)

fun <T> newIntent(context: Context, clazz: Class<T>) = context.newIntent(clazz)

fun <T> newComponent(context: Context, clazz: Class<T>) = context.newComponent(clazz)

fun <T> startActivity(context: Context, clazz: Class<T>) = context.startActivity(clazz)

fun <T> startActivity(context: Context, clazz: Class<T>, param: Bundle) = context.startActivity(clazz, param)

fun removeSpData(context: Context, vararg key: String) = context.removeSpData(*key)

fun <T> startActivity(fragment: Fragment, clazz: Class<T>) = fragment.startActivity(clazz)

fun <T> startActivity(fragment: Fragment, clazz: Class<T>, param: Bundle) = fragment.startActivity(clazz, param)

/**
 * The Activity overload carries an Int value and the Context overload a String value, each under
 * key. In these forms the key comes before the class.
 */
fun <T> startActivity(activity: Activity, key: String, value: Int, clazz: Class<T>) = activity.startActivity(key, value, clazz)

fun <T> startActivity(context: Context, key: String, value: String, clazz: Class<T>) = context.startActivity(key, value, clazz)

fun isLogin(context: Context) = context.isLogin()

/**
 * The default is passed on explicitly, so callers of this form get this default and never the
 * extension's own default.
 */
fun getSpString(context: Context, key: String, default: String = "") = context.getSpString(key, default)

fun getSpInt(context: Context, key: String, defaultValue: Int = 0) = context.getSpInt(key, defaultValue)

fun saveSpString(context: Context, key: String, value: String) = context.saveSpString(key, value)

fun saveSpInt(context: Context, key: String, value: Int) = context.saveSpInt(key, value)

fun logoutRemoveData(context: Context) = context.logoutRemoveData()

fun copyText(context: Context, msg: String?) = context.copyText(msg)

fun copy(context: Context, msg: String?) = context.copy(msg)

fun pasteText(context: Context) = context.pasteText()

fun requestWritePermission(activity: Activity) = activity.requestWritePermission()

fun saveImageToGallery(context: Context, bitmap: Bitmap) = context.saveImageToGallery(bitmap)

fun saveImageToShare(context: Context, bitmap: Bitmap?) = context.saveImageToShare(bitmap)

/**
 * The defaults depend on the receiver: an Activity, and also showStatusBarForResize, gets isDark
 * true, while a Fragment gets false. Callers that leave isDark out get these defaults.
 */
fun showStatusBar(activity: Activity, view: View?, isDark: Boolean = true) = activity.showStatusBar(view, isDark)

fun showStatusBar(fragment: Fragment, view: View, isDark: Boolean = false) = fragment.showStatusBar(view, isDark)

fun showStatusBarForResize(activity: Activity, view: View, isDark: Boolean = true) = activity.showStatusBarForResize(view, isDark)

fun showPhotoDialog(activity: AppCompatActivity, photoCount: Int, action: (List<LocalFile>) -> Unit) =
    activity.showPhotoDialog(photoCount, action)

fun operatePhoto(activity: Activity, isTakeSelect: Boolean, maxNumber: Int, action: (List<LocalFile>) -> Unit) =
    activity.operatePhoto(isTakeSelect, maxNumber, action)

fun getStatusBarHeight(context: Context) = context.getStatusBarHeight()

fun viewInflater(context: Context, layoutId: Int) = context.viewInflater(layoutId)

fun getLauncher(activity: AppCompatActivity, action: (Intent) -> Unit) = activity.getLauncher(action)

fun getLauncher(fragment: Fragment, action: (Intent) -> Unit) = fragment.getLauncher(action)

fun getUpColor(context: Context) = context.getUpColor()

fun getDownColor(context: Context) = context.getDownColor()

fun screenShot(activity: Activity, screen: View) = activity.screenShot(screen)

fun generateIndicator(context: Context) = context.generateIndicator()

fun download(context: Context, url: String, name: String = "") = context.download(url, name)

// Forms that name the screen as a type argument, with its extras as a Bundle or as pairs.

inline fun <reified T> Context.startActivity(param: Bundle) = startActivity(T::class.java, param)

/**
 * Each pair becomes one Bundle entry through bundleOf, which throws IllegalArgumentException for a
 * value type a Bundle cannot hold. With no pairs, an empty Bundle is passed.
 */
inline fun <reified T> Context.startActivity(vararg params: Pair<String, Any?>) = startActivity(T::class.java, bundleOf(*params))

/**
 * Same as the Context form, but through the Fragment's startActivity(Class, Bundle).
 */
inline fun <reified T> Fragment.startActivity(vararg params: Pair<String, Any?>) = startActivity(T::class.java, bundleOf(*params))

/**
 * T is reified, so its Class is resolved at the call site. The Intent is returned to the caller.
 */
inline fun <reified T> Context.newIntent(): Intent = newIntent(T::class.java)

inline fun <reified T> Context.newIntent(param: Bundle): Intent = newIntent(T::class.java, param)
