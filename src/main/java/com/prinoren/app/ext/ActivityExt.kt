/*
 * Collects extension helpers that screens call for navigation, toasts, local key-value settings,
 * the clipboard, saving and picking images, status-bar styling, popups and downloads. Most helpers
 * are thin wrappers that build an Intent, a request or a popup builder and hand it to the platform
 * or a library; several swallow exceptions, so a failed call shows nothing. Login state is read by
 * isLogin under "login_state", and logoutRemoveData removes that key together with the chat, gift,
 * favourite and socket state. The screenshot path runs screenShot, createScreenShotBitmap,
 * cropBitmap and getStatusBarHeight in that order, then hands the result to a share popup. The
 * popup helpers that look up the top activity through ActivityUtils do nothing when there is none.
 */
package com.prinoren.app.ext

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileUtils
import android.os.Handler
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.BottomMenu
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import com.zendetor.network.ParticleNetworkAuth.fastLogout
import com.zendetor.network.ParticleNetworkAuth.isLogin
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.account.LoginActivity
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.customView.LoadPopup
import com.prinoren.app.customView.SharePopup
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.main.GuidanceActivity
import com.prinoren.app.main.MainActivity
import com.prinoren.app.trading.custom.MessagePopup
import com.prinoren.app.utils.ChatDataUtil
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.GlideEngine
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.UpDownColor
import com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting
import com.zhongjh.albumcamerarecorder.settings.CameraSetting
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting
import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.MultiMedia
import com.zhongjh.common.entity.SaveStrategy
import com.zhongjh.common.enums.MimeType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 跳转网页
 */
fun Context.toWeb(url: String) {
    // Any exception from startActivity, such as ActivityNotFoundException when no app handles the
    // VIEW action, is caught and dropped, so the call silently does nothing.
    try {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        startActivity(intent)
    } catch (e: Exception) {
    }
}

/**
 * 跳转Google商店
 */
fun Context.toGooglePlay() {
    try {
        // The intent is pinned to the store app's package, so if that app is absent startActivity
        // throws, the catch drops it, and nothing falls back to a browser.
        val uri: Uri = Uri.parse("market://details?id=com.prinoren.app")
        val intent = Intent()
        intent.data = uri
        intent.setPackage("com.android.vending")
        startActivity(intent)
    } catch (e: Exception) {
    }
}


/**
 * 吐丝
 */
fun makeToast(msg: String) {
    try {
        // While App reports the app in the background the message is dropped, not queued for
        // later.
        if (!App.isBackground()) {
            ToastUtils.showShort(msg)
        }
    } catch (e: Exception) {
    }
}

/**
 * 吐丝
 */
fun Context.makeToast(@StringRes strRes: Int) {
    try {
        if (!App.isBackground()) {
            ToastUtils.showShort(getString(strRes))
        }
    } catch (e: Exception) {
    }
}

/**
 * 吐丝
 */
fun Fragment.makeToast(@StringRes strRes: Int) {
    try {
        // context is null once the fragment is detached, and then no toast is attempted at all.
        context?.let {
            if (!App.isBackground()) {
                ToastUtils.showShort(it.getString(strRes))
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * 创建Intent
 */
fun <T> Context.newIntent(clazz: Class<T>): Intent {
    return Intent(this, clazz)
}

fun <T> Context.newIntent(clazz: Class<T>, bundle: Bundle): Intent {
    // putExtras copies the bundle's entries into the intent, so later changes to the bundle do not
    // reach the intent.
    return Intent(this, clazz).apply {
        putExtras(bundle)
    }
}

/**
 * 创建ComponentName
 */
fun <T> Context.newComponent(clazz: Class<T>): ComponentName {
    return ComponentName(this, clazz)
}

/**
 * 跳转Activity
 */
fun <T> Activity.startActivity(clazz: Class<T>) {
    startActivity(newIntent(clazz))
}

fun <T> Context.startActivity(clazz: Class<T>, param: Bundle) {
    startActivity(newIntent(clazz).apply { putExtras(param) })
}

fun <T> Context.startActivity(clazz: Class<T>, flag: Int, param: Bundle) {
    // flag is OR-ed into the intent's flags, so a caller may pass several flags combined in one
    // Int.
    startActivity(newIntent(clazz).apply {
        addFlags(flag)
        putExtras(param)
    })
}

fun <T> Fragment.startActivity(clazz: Class<T>, param: Bundle) {
    // Nothing starts when the fragment has no context, and the caller gets no signal of that.
    context?.startActivity(clazz, param)
}

fun <T> Activity.startActivity(key: String, value: Int, clazz: Class<T>) {
    startActivity(newIntent(clazz).apply { putExtra(key, value) })
}

fun <T> Context.startActivity(key: String, value: String, clazz: Class<T>) {
    startActivity(newIntent(clazz).apply { putExtra(key, value) })
}

fun <T> Activity.startActivity(key: String, value: String, clazz: Class<T>) {
    startActivity(newIntent(clazz).apply { putExtra(key, value) })
}

fun <T> Context.startActivity(clazz: Class<T>) {
    startActivity(newIntent(clazz))
}

fun <T> Context.startActivityForValidateLogin(clazz: Class<T>) {
    // If the login check fails the user goes to LoginActivity instead, and the requested screen is
    // not remembered for after login.
    if (isLogin()) {
        startActivity(clazz)
    } else {
        startActivity(LoginActivity::class.java)
    }
}

/**
 * Evaluates to null, and starts nothing, when the fragment is not attached to an activity.
 */
fun <T> Fragment.startActivity(clazz: Class<T>): Unit? = activity?.startActivity(clazz)

fun Context.isLogin(): Boolean {
    // Defaults to false when the key was never written; the cast means a non-Boolean value stored
    // under "login_state" would throw ClassCastException.
    return SPUtils.getParam(this, "login_state", false) as Boolean
}

fun Context.removeSpData(vararg key: String) {
    // Issues one SPUtils.remove call per key, in the order given.
    key.forEach {
        SPUtils.remove(this, it)
    }
}

fun Context.getSpString(key: String, default: String = ""): String {
    // default is handed to SPUtils as the fallback, so callers that omit it get "" back for an
    // unset key only if SPUtils returns the fallback.
    return SPUtils.getParamString(this, key, default)
}

fun Context.getSpInt(key: String, defaultValue: Int = 0): Int {
    // The result is cast to Int, so a value stored under the key with another type throws
    // ClassCastException here.
    return SPUtils.getParam(this, key, defaultValue) as Int
}

fun Context.saveSpString(key: String, value: String) {
    SPUtils.setParam(this, key, value)
}

fun Context.saveSpInt(key: String, value: Int) {
    SPUtils.setParam(this, key, value)
}

fun Context.saveSpData(data: Map<String, Any>) {
    // Each entry is written with its own setParam call, in the map's iteration order.
    data.forEach { (key, value) ->
        SPUtils.setParam(this, key, value)
    }
}


/**
 * 登出清除相应数据
 */
fun Context.logoutRemoveData() {
    //粒子网络登出
    if (ParticleNetwork.isLogin()) {
        // Both callbacks are empty, so the logout result is never awaited and the remaining
        // clean-up steps run at once, whatever its outcome.
        ParticleNetwork.fastLogout(object : ResultCallback {
            override fun success() {

            }

            override fun failure() {

            }
        })
    }
    //解绑别名
    JPushInterface.deleteAlias(this, 0);
    //清除聊天相关数据
    ChatDataUtil.clear()
    ChatFaceUtil.clear()
    //清除红包缓存: the next user's send page asks for its own coins and check types
    GiftUtil.maxPacketQty = 0
    GiftUtil.setCoinList(emptyList())
    GiftUtil.checkList = emptyList()
    //清除收藏数据
    MarketUtil.clearCollect()
    ContractUtil.clearCollect()
    //关闭聊天Socket
    ChatWebSocketManager.closeSocket()
    //清除相关数据
    removeSpData(
        "login_state",
        "user_id",
        "user_token",
        "user_account",
        "user_choose_country",
        "contract_open_status",
        "collect_map",
        "community_user_info",
        "contract_invite_address",
    )
}


/**
 * 复制文字
 */
fun Context.copyText(msg: String?) {
    // On success this shows copy_success and returns early; the copy_failure toast is reached only
    // when the clipboard service lookup yields null. Both toasts go through makeToast, so neither
    // appears while the app is in the background.
    getSystemService(Context.CLIPBOARD_SERVICE)?.apply {
        (this as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, msg))
        makeToast(this@copyText.getString(R.string.copy_success))
        return
    }
    makeToast(getString(R.string.copy_failure))
}

/**
 * 复制文字
 */
fun Context.copy(msg: String?): Boolean {
    // Performs the same clipboard write as copyText but without toasts, returning true once the
    // clip is set and false only when the service lookup yields null.
    getSystemService(Context.CLIPBOARD_SERVICE)?.run {
        (this as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, msg))
        return true
    }
    return false
}


/**
 * 粘贴内容
 */
fun Context.pasteText(): String {
    // Only the first clip item's text is read. "" is returned when there is no clip, the clip has
    // no items, the item has no text (for example a URI-only clip) or the text is empty, so
    // callers cannot tell these cases apart.
    getSystemService(Context.CLIPBOARD_SERVICE)?.run {
        (this as ClipboardManager).apply {
            primaryClip?.let { clipData ->
                if (clipData.itemCount != 0) {
                    clipData.getItemAt(0).text?.let {
                        if (it.isNotEmpty()) {
                            return it.toString()
                        }
                    }
                }
            }
        }
    }
    return ""
}


/**
 * 检查读写权限
 */
@TargetApi(Build.VERSION_CODES.M)
fun Activity.requestWritePermission(): Boolean {
    this.let {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 101 is the request code that comes back in onRequestPermissionsResult; false means
            // the dialog was only started, so the caller must retry the action after the user
            // grants.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
            return false
        } else {
            return true
        }
    }
}


/**
 * 保持图片到相册
 */
fun Context.saveImageToGallery(bitmap: Bitmap) = try {
    // Below Android Q the image goes through ImageUtils.save2Album as PNG. From Q on, an empty
    // MediaStore image row is inserted and the PNG is written into its stream; the quality value
    // 60 has no effect for PNG. A null insert, a null stream or any exception yields false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // 保存到相册目录
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        true
    } else {
        // 创建图片
        this.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())?.let {
            // 写入图片
            this.contentResolver.openOutputStream(it)?.let {
                it.use { bitmap.compress(Bitmap.CompressFormat.PNG, 60, it) }
                true
            } ?: false
        } ?: false
    }
} catch (e: Exception) {
    false
}


/**
 * 保持图片到分享
 */
fun Context.saveImageToShare(bitmap: Bitmap?) = try {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Below Q, MediaStore.insertImage stores the image under a millisecond-timestamp file name
        // and its returned string is parsed into a Uri. From Q on, the inserted row's Uri is
        // returned after writing. Any exception yields null.
        Uri.parse(MediaStore.Images.Media.insertImage(this.contentResolver, bitmap, "${System.currentTimeMillis()}.png", "AcmePicture"))
    } else {
        // 创建图片
        this.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())?.let { uri ->
            // 写入图片
            this.contentResolver.openOutputStream(uri)?.let {
                it.use { bitmap?.compress(Bitmap.CompressFormat.PNG, 60, it) }
                uri
            }
        }
    }
} catch (e: Exception) {
    null
}


/**
 * 将uri转为file
 */
@Throws(IOException::class)
fun uriToFile(context: Context, uri: Uri?): File? {
    // A file Uri maps straight to its path with no copy. A content Uri is copied into the cache
    // directory under the current milliseconds plus the MIME type's extension, so millis 12345
    // with type image/png give cacheDir/12345.png. Any other scheme returns null, and nothing here
    // deletes the copy.
    if (uri == null) return null
    var file: File? = null
    //通过scheme来判断uri的类型从而调用不同的方法
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        val filePath = uri.path
        if (filePath == null) {
            // A file Uri without a path throws IllegalArgumentException instead of returning null.
            throw IllegalArgumentException("Required value was null.".toString())
        }
        file = File(filePath)
    } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val resolver = context.contentResolver
        //创建临时文件的名称
        val sdf = System.currentTimeMillis()
        val typeMap = MimeTypeMap.getSingleton()
        //根据MIME类型确定文件扩展名
        val fileName = sdf.toString() + "." + typeMap.getExtensionFromMimeType(resolver.getType(uri))
        // If the resolver cannot open the stream, null is returned before any cache file is
        // created.
        val stream = resolver.openInputStream(uri) ?: return null
        //这里释放一下流
        stream.use {
            //在缓存目录创建临时文件
            val cFile = File(context.cacheDir.absolutePath + "/" + fileName)
            // file is set before the copy runs, and an IOException thrown during the copy leaves
            // the method through the declared throws rather than returning.
            file = cFile
            //创建临时文件输出流
            FileOutputStream(cFile).use { outputStream ->
                //将文件流拷贝到我们创建的临时文件
                FileUtils.copy(stream, outputStream)
            }
        }
    }
    return file
}


/**
 * 显示状态栏
 */
fun Activity.showStatusBar(view: View?, isDark: Boolean = true) {
    // statusBarView makes the passed view fill the status bar area. init must stay last in the
    // chain, because it applies all the settings made before it.
    ImmersionBar.with(this)
        .statusBarView(view)
        .statusBarDarkFont(isDark, 0.2f)
        .init()
}


/**
 * 显示状态栏,并且解决KeyBoard的问题
 */
fun Activity.showStatusBarForResize(view: View, isDark: Boolean = true) {
    // titleBar is used here instead of statusBarView, and keyboardEnable lets the content resize
    // when the soft keyboard opens.
    ImmersionBar.with(this)
        .titleBar(view)
        .statusBarDarkFont(isDark, 0.2f)
        .keyboardEnable(true)
        .init()
}


/**
 * 显示状态栏,并且解决KeyBoard的问题
 */
fun Fragment.showStatusBarForResize(view: View, isDark: Boolean = true) {
    ImmersionBar.with(this)
        .titleBar(view)
        .statusBarDarkFont(isDark, 0.2f)
        .keyboardEnable(true)
        .init()
}


/**
 * 显示状态栏
 */
fun Fragment.showStatusBar(view: View, isDark: Boolean = false) {
    // Unlike the Activity version, this one defaults to isDark false and uses titleBar instead of
    // statusBarView.
    ImmersionBar.with(this)
        .titleBar(view)
        .statusBarDarkFont(isDark, 0.2f)
        .init()
}

fun Context.stringListOf(vararg id: Int): MutableList<String> {
    // The strings follow the order of the ids, and repeated ids produce repeated strings.
    val strings = arrayListOf<String>()
    id.forEach {
        strings.add(getString(it))
    }
    return strings
}

/**
 * 呼出相册底部弹窗
 */
fun AppCompatActivity.showPhotoDialog(photoCount: Int, action: (List<LocalFile>) -> Unit) {
    // The same TextInfo styles both the menu items and the cancel button.
    val textInfo = TextInfo().setFontSize(16).setFontColor(getColor(R.color.df_FF6A1B)).setBold(true).setGravity(Gravity.CENTER)
    BottomMenu.build(this)
        //适配夜间模式
        .setTheme(if (Theme.isDay()) DialogSettings.THEME.LIGHT else DialogSettings.THEME.DARK)
        //设置自定义对话框样式
        .setCustomDialogStyleId(com.kongzue.dialog.R.style.BaseDialog)
        .setMenuTextList(stringListOf(R.string.pictures, R.string.choose_photos))
        .setMenuTextInfo(textInfo)
        .setOnMenuItemClickListener { _, index ->
            when (index) {
                // Index 0 (pictures) opens the camera and index 1 (choose_photos) opens the album,
                // so the order of the menu text list must stay matched to these branches.
                0 -> operatePhoto(false, photoCount, action)
                1 -> operatePhoto(true, photoCount, action)
            }
        }
        .setCancelButtonText(getString(R.string.cancel))
        .setCancelButtonTextInfo(textInfo)
        .setStyle(DialogSettings.STYLE.STYLE_MIUI)
        .setCancelable(true)
        .show()
}

/**
 * Only onResult forwards files to action; preview results are ignored.
 */
private fun getResultCallBack(action: (List<LocalFile>) -> Unit) = object : OnResultCallbackListener {
    override fun onResult(result: List<LocalFile>) {
        action.invoke(result)
    }

    override fun onResultFromPreview(result: List<MultiMedia>, apply: Boolean) {
    }

}

/**
 * 操作相册或者相机选择图片
 */
fun Activity.operatePhoto(isSelectPhoto: Boolean, photoCount: Int, action: (List<LocalFile>) -> Unit) {
    MultiMediaSetting.from(this)
        .choose(MimeType.ofImage())
        .apply {
            // The album setting allows counted multi-selection and original-size images, while the
            // camera setting is limited to images.
            if (isSelectPhoto) {
                //选择调用相册
                albumSetting(
                    AlbumSetting(false)
                        .mimeTypeSet(MimeType.ofImage())
                        .countable(true)
                        .originalEnable(true)
                )
            } else {
                //调用拍照
                cameraSetting(CameraSetting().mimeTypeSet(MimeType.ofImage()))
            }
            //设置保存策略
            allStrategy(SaveStrategy(true, "com.prinoren.app.factory.provider", "acme"))
            //加载的图片框架
            imageEngine(GlideEngine.getInstance())
            //相册选择图片个数
            maxSelectablePerMediaType(photoCount, photoCount, 0, 0, 0, 0, 0)
        }.forResult(getResultCallBack { resultList -> action.invoke(resultList) })
}


/**
 * 获取状态栏高度
 */
fun Context.getStatusBarHeight(): Int {
    val result: Int
    // getIdentifier returns 0 when the platform has no such dimen, and the height then falls back
    // to 0. getDimensionPixelOffset truncates the size to whole pixels.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    result = if (resourceId > 0) {
        resources.getDimensionPixelOffset(resourceId)
    } else 0
    return result
}


/**
 * 获取OSS图片名字
 */
fun Activity.getOssImageName(isGif: Boolean = false): String {
    // Locale.US keeps the digits ASCII before the split. For example, user id "42", millis 1000
    // and isGif false give prod/image/YYYY/MM/DD/421000.png. With no stored user id, the name
    // starts directly with the millis.
    val date = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd", Locale.US))
    val list = date.split("-")
    val year = list[0]
    val month = list[1]
    val day = list[2]
    val userId = getSpString("user_id")
    val millis = System.currentTimeMillis()
    val type = if (isGif) "gif" else "png"
    return "prod/image/$year/$month/$day/$userId$millis.$type"
}


/**
 * 检查第一次启动显示引导页面
 */
fun Activity.checkFirstLaunch() {
    // Does nothing when MainActivity is already in the activity stack. An unwritten
    // "is_first_launched" counts as true, which sends the user to the guide, and nothing in this
    // method sets it to false.
    if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
        val isFirst = SPUtils.getParam(this, "is_first_launched", true)
        if (isFirst as Boolean) {
            startActivity(GuidanceActivity::class.java)
        } else {
            startActivity(MainActivity::class.java, bundleOf("show_log_anim" to 1))
        }
        // Passing 0 and 0 removes the transition animation for the activity just started.
        overridePendingTransition(0, 0)
    }
}

/**
 * 加载View
 */
fun Context.viewInflater(@LayoutRes layoutId: Int): View {
    // With a null parent, the layout params of the XML root are dropped, so the caller must size
    // the view itself, as createScreenShotBitmap does with measure and layout.
    return LayoutInflater.from(this).inflate(layoutId, null)
}

/**
 * 获取ActivityResultLauncher,返回成功时回调数据
 */
fun AppCompatActivity.getLauncher(action: (Intent) -> Unit): ActivityResultLauncher<Intent> {
    // registerForActivityResult must run before the activity reaches STARTED, or it throws.
    // Results other than RESULT_OK, and results with null data, never reach action.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                action(data)
            }
        }
    }
}


fun Fragment.getLauncher(action: (Intent) -> Unit): ActivityResultLauncher<Intent> {
    // The same registration timing rule applies to the fragment's lifecycle.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                action(data)
            }
        }
    }
}

/**
 * 计算行情值的颜色
 */
fun Context.valueColor(flag: Boolean): Int {
    return if (flag) getUpColor() else getDownColor()
}

/**
 * When isUpRed is true, up uses kline_buy_bg and down uses kline_sell_bg; otherwise the two swap,
 * so getUpColor and getDownColor always resolve to opposite resources.
 */
fun Context.getUpColor() = getColor(if (UpDownColor.isUpRed()) R.color.kline_buy_bg else R.color.kline_sell_bg)
fun Context.getDownColor() = getColor(if (UpDownColor.isUpRed()) R.color.kline_sell_bg else R.color.kline_buy_bg)

/**
 * 截屏
 */
fun Activity.screenShot(screen: View) {
    val originBitmap = toBitmap(screen)
    // createScreenShotBitmap draws onto the bitmap from toBitmap and returns that same object.
    // isDestroyOnDismiss keeps the share popup from being reused.
    val bitmap = this.createScreenShotBitmap(originBitmap)
    XPopup.Builder(this).apply {
        isDestroyOnDismiss(true)
    }.asCustom(
        SharePopup(this).apply {
            setShareType("share_type_global")
            setShareBitmap(bitmap)
        }
    ).show()
}

/**
 * 创建截屏图片
 */
private fun Activity.createScreenShotBitmap(bitmap: Bitmap): Bitmap {
    // Builds the share layout from the QR code of the stored invite address (or the default link)
    // and the cropped screenshot, then lays it out at exactly the bitmap's size.
    val rootView = viewInflater(R.layout.screen_view_layout)
    val picView = rootView.findViewById<ImageView>(R.id.svl_pic)
    val codeView = rootView.findViewById<ImageView>(R.id.iv_code)
    val address = getSpString("invite_address", "https://acme-exchange.example/cn/dashboard")
    codeView.setImageBitmap(QrUtil.createQrcode(address))//设置二维码
    // The crop must happen before the canvas at the end paints over this bitmap, so that the
    // picture is taken from the untouched screenshot.
    picView.setImageBitmap(this.cropBitmap(bitmap))//设置底板图片
    //测量rootView的尺寸使其能够显示图片
    rootView.measure(
        View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY)
    )
    rootView.layout(0, 0, bitmap.width, bitmap.height)
    // Canvas(bitmap) throws IllegalStateException for an immutable bitmap. The white fill and the
    // layout overwrite the input bitmap, which is then returned.
    val pc = Canvas(bitmap)
    pc.drawColor(Color.WHITE)
    rootView.draw(pc)
    return bitmap
}

/**
 * 裁剪掉状态栏
 */
private fun Activity.cropBitmap(bitmap: Bitmap): Bitmap {
    val statusBarHeight = this.getStatusBarHeight()
    // Keeps the full width and drops the top statusBarHeight rows: a 1080x2340 capture with a 66
    // px bar becomes 1080x2274, starting at row 66. A bitmap no taller than the bar makes
    // createBitmap throw.
    return Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.width, bitmap.height - statusBarHeight, null, false)
}


fun Context.generateIndicator(): Drawable {
    // Produces a rounded-rectangle drawable filled with df_FF6A1B.
    return DrawableCreator.Builder()
        .setCornersRadius(getPx(2).toFloat())
        .setSolidColor(getColor(R.color.df_FF6A1B))
        .build()
}

/**
 * 检查app是否安装
 */
fun Context.checkAppInstall(packageName: String): Boolean {
    // An empty name returns false without querying, and any lookup exception, such as
    // NameNotFoundException, also gives false.
    if (packageName.isNotEmpty()) {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
    return false
}


/**
 * 展示弹窗信息
 */
fun showMessagePopup(msg: String?, delay:Long = 2000, onFinishListener: () -> Unit = {}) {
    // Nothing happens when there is no top activity or msg is null or empty, and in those cases
    // onFinishListener is never called.
    ActivityUtils.getTopActivity()?.let { activity->
        if(!msg.isNullOrEmpty()) {
            val builder = XPopup.Builder(activity).apply {
                autoDismiss(true)
                isDestroyOnDismiss(true)
                isCenterHorizontal(true)
                popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                offsetY(200)
            }
            val popup = builder.asCustom(MessagePopup(activity).apply {
                message = msg
            }).show()
            // After delay ms (2000 by default) the popup is dismissed on the activity's main
            // looper, and only then does onFinishListener run.
            Handler(activity.mainLooper).postDelayed( {
                popup.dismiss()
                onFinishListener()
            }, delay)
        }
    }
}


/**
 * The loading popup over an order action just sent; it closes by itself after 2 s, by when the screen's
 * 2 s poll shows the action's outcome.
 */
fun Activity.loadingPopup() {
    // The popup is not returned, so the caller cannot close it early; it stays up for the full
    // 2000 ms.
    val popup = XPopup.Builder(this).hasShadowBg(false).asCustom(LoadPopup(this)).show()
    Handler(mainLooper).postDelayed({ popup.dismiss() }, 2000)
}

/**
 * A picture at its full size in the image viewer.
 */
fun Activity.showRealImagePopup(url: String) {
    // A null source view means the viewer opens without animating from an on-screen thumbnail.
    XPopup.Builder(this).asImageViewer(null, url, GifImageLoader(R.drawable.banner_error, true)).show()
}


/**
 * 弹出公用窗口
 */
fun showCommonPopup(popup: BasePopupView) {
    // When there is no top activity, the popup is silently not shown.
    ActivityUtils.getTopActivity()?.let { activity ->
        XPopup.Builder(activity).asCustom(popup).show()
    }
}

fun Context.download(url: String, name: String = ""): Long {
    // Returns the DownloadManager id, which callers can use to query or cancel the download.
    val downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(url)
    val fileName: String = if (name.isEmpty()) uri.pathSegments.last() else name
    val request = DownloadManager.Request(uri)
    request.setAllowedOverRoaming(false)
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)//仅允许移动数据和wifi下载
    request.setTitle(fileName)
    // The notification stays after completion, and the file lands in the public Downloads
    // directory under fileName.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

    return downloadManager.enqueue(request)
}

fun getFirstActivity(): Activity {
    // Despite the function's name, the result is the topmost activity reported by ActivityUtils.
    return ActivityUtils.getTopActivity()
}
