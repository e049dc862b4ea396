/*
 * Sends the app's HTTP requests through OkGo and uploads files, either to OSS directly or through
 * a server-issued signed form. Each public entry point runs the same sequence: check connectivity,
 * optionally show a blocking loading popup, send with language-only or full login headers, then on
 * success dismiss the popup, reset HostUtil.hostIndex to 0, hand the raw body to the listener and
 * run checkLogin. On failure, requestErrorHandle decides whether a socket timeout moves to the
 * next host and re-sends by calling the same entry point again. Host selection is shared global
 * state in HostUtil, so every request and retry reads and writes the same index.
 */
package com.prinoren.app.https

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.FileUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpHeaders
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.customView.LoadPopup
import com.prinoren.app.ext.createJsonObj
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin
import com.prinoren.app.ext.logoutRemoveData
import com.prinoren.app.utils.HostUtil
import com.prinoren.app.utils.LanguageUtil
import com.prinoren.app.utils.OssUtil
import com.prinoren.app.utils.events.Event
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException

/**
 * The constructor is private, so the only instance is the companion's `instance`; its sole role is
 * to own the popup show and dismiss helpers used by the static request functions.
 */
class NetWork private constructor() {

    /**
     * Returns null for states that do not ask for a dialog, so callers must pass the result and
     * the same state to dismissDialog rather than dismissing it directly.
     */
    private fun showDialog(activity: Activity, state: RequestState): BasePopupView? {
        var dialog: BasePopupView? = null
        // Only STATE_DIALOG and STATE_ALL_SCREEN_AND_DIALOG create a popup. The popup cannot be
        // closed by an outside tap or the back key, so it stays until a callback dismisses it.
        if (state == RequestState.STATE_DIALOG || state == RequestState.STATE_ALL_SCREEN_AND_DIALOG) {
            val popup = LoadPopup(activity)
            dialog = XPopup.Builder(activity)
                .navigationBarColor(Color.BLACK) //可设置导航栏颜色
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show()
        }
        return dialog
    }

    fun dismissDialog(load: BasePopupView?, state: RequestState) {
        // This mirrors the check in showDialog, so a popup created for one of the two dialog
        // states is dismissed only when the same state is passed back.
        if ((state == RequestState.STATE_DIALOG || state == RequestState.STATE_ALL_SCREEN_AND_DIALOG) && load != null)
            load.dismiss()
    }

    companion object {
        val instance = NetWork()
        /**
         * Read once from resources when the companion is first used; an uploaded object's public
         * URL is this prefix plus the object key.
         */
        val OSS_HOST: String = App.mContext.getString(R.string.oss_host)
        private const val BUCKET_NAME = "uniex"
        /**
         * UID, LANG and ACCESS_TOKEN are the header names written by totalHeader and langHeader.
         */
        const val UID = "userId"
        const val LANG = "lang"
        const val ACCESS_TOKEN = "accessToken"
        /**
         * Uploads a local file at `path` straight to the OSS bucket under the key imageName, using
         * credentials built from the stored user id and token. On success the listener gets
         * OSS_HOST + imageName rather than a server response.
         */
        fun postImage(activity: Activity, imageName: String, path: String, listener: OnBaseDataListener<String>) {
            // requestPrepare only reports a missing network to the listener; it does not return
            // early, so the upload below is still attempted.
            requestPrepare(activity, listener)
            val put = PutObjectRequest(BUCKET_NAME, imageName, path)
            val userId = activity.getSpString("user_id")
            val userToken = activity.getSpString("user_token")
            val provider = OssUtil.getProvider(userId, userToken)
            val oss = OssUtil.getOssClient(provider)
            oss.asyncPutObject(put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // Both callbacks do nothing once the activity is destroyed, so in that
                        // case the listener is never called.
                        if (!activity.isDestroyed) {
                            val url = OSS_HOST + imageName
                            listener.onNewData(url)
                        }
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?,
                    ) {
                        if (!activity.isDestroyed) {
                            val data = activity.getString(R.string.upload_failure)
                            listener.onError(data)
                        }
                    }
                })
        }

        //压缩文件为 File
        fun postFile(file: File, activity: Activity, listener: OnBaseDataListener<String>, state: RequestState, isImage: Boolean = true, duration: Int = 0, width: Int = 0, height: Int = 0) {
            // When the network check fails, the listener can receive onError here and then receive
            // a second result from the upload path.
            requestPrepare(activity, listener)
            // Unlike the other entry points, the popup is shown only for STATE_DIALOG, so
            // STATE_ALL_SCREEN_AND_DIALOG uploads run with no popup.
            val loadUtil = if (state == RequestState.STATE_DIALOG)
                NetWork.instance.showDialog(activity, state)
            else null
            //如果文件大于2 M才压缩
            if (isImage && BigDecimal(file.length() / 1024.0 / 1024.0).setScale(2, RoundingMode.HALF_UP).toDouble() > 2) {
                Luban.compress(activity, file)
                    .putGear(3)
                    .launch(object : OnCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(file: File) {
                            // The compressed file, not the original, is what gets hashed and
                            // uploaded.
                            uploadFile(file, duration, width, height, activity, listener, loadUtil)
                        }

                        override fun onError(e: Throwable) {
                            if (loadUtil != null)
                                loadUtil.dismiss()
                            listener.onError(activity.getString(R.string.upload_failure))
                        }
                    })
            } else{
                uploadFile(file, duration, width, height, activity, listener, loadUtil)
            }
        }

        /**
         * This is a two-step upload. First it asks the server for upload instructions, sending the
         * file name, its MD5 and any media metadata. Then it either multipart-posts the file to
         * the URL the server returns or, if the server already has the file, returns the stored
         * record.
         */
        private fun uploadFile(
            file: File,
            duration: Int,
            width: Int,
            height: Int,
            activity: Activity,
            listener: OnBaseDataListener<String>,
            loadUtil: BasePopupView?,
        ) {
            val request = OkGo
                .post<String>(Http.FORMAL_ROOT + "/community/user/upload/oss")
                .headers(totalHeader())
                .connTimeOut(300 * 1000L)
                .readTimeOut(300 * 1000L)
                .writeTimeOut(300 * 1000L)
            var paramMap = createJsonObj(
                Pair("duration", duration),
                Pair("fileName", file.name),
                Pair("md5", FileUtils.getFileMD5ToString(file))
            )
            // Width and height are sent only when width is non-zero, so a zero width with a
            // non-zero height drops both.
            if (width != 0) {
                paramMap.put("width", width)
                paramMap.put("height", height)
            }
            request.upJson(paramMap)
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call?, response: Response?) {
                        val jsonObj = JSONObject(s)
                        // getBoolean throws if "success" is missing, and a non-JSON body throws
                        // from the constructor above. The loader is then not dismissed and the
                        // listener is not called.
                        val result = jsonObj.getBoolean("success")
                        if (result) {
                            // 将参数转存服务器
                            if (jsonObj.getJSONObject("data").isNull("fastFile")) {
                                val dataObj = jsonObj.getJSONObject("data")
                                val postJsonObj = dataObj.getJSONObject("formData")
                                val postUrl = dataObj.getString("url")
                                // Every formData value is read as a string and sent as a multipart
                                // text part next to the "file" part. The target URL is used as
                                // given, without FORMAL_ROOT.
                                val keys = postJsonObj.keys()
                                val paramMap = mutableMapOf<String, String>()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    val value = postJsonObj.getString(key)
                                    paramMap[key] = value
                                }
                                val postRequest = OkGo.post<String>(postUrl)
                                    .isMultipart(true)
                                    .params("file", file)
                                    .params(paramMap)
                                postRequest.execute(object : StringCallback() {
                                    override fun onSuccess(s: String, call: Call?, response: Response?) {
                                        if (loadUtil != null)
                                            loadUtil.dismiss()
                                        // The listener receives the storage endpoint's raw body
                                        // here, not the server's own JSON envelope.
                                        HostUtil.hostIndex = 0
                                        listener.onNewData(s)
                                        checkLogin(activity, s)
                                    }

                                    // A failure of the second post is not passed to
                                    // requestErrorHandle, so it is never retried on another host.
                                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                                        if (loadUtil != null)
                                            loadUtil.dismiss()
                                        listener.onError(activity.getString(R.string.upload_failure))
                                    }
                                })
                            }
                            // 返回保存的文件接口
                            else {
                                // Wraps the existing fastFile record in a synthetic envelope (code
                                // 0, success true, empty message), so callers parse both upload
                                // paths the same way.
                                val jsonObject = JSONObject()
                                jsonObject.put("code", 0)
                                jsonObject.put("success", true)
                                jsonObject.put("message", "")
                                jsonObject.put("data", jsonObj.getJSONObject("data").getJSONObject("fastFile"))
                                if (loadUtil != null)
                                    loadUtil.dismiss()
                                HostUtil.hostIndex = 0
                                val str = jsonObject.toString()
                                listener.onNewData(str)
                                // checkLogin gets the server's original body, not the synthetic
                                // envelope built above.
                                checkLogin(activity, s)
                            }
                        } else {
                            // With success false the loader is dismissed and the listener gets the
                            // server's body.
                            if (loadUtil != null)
                                loadUtil.dismiss()
                            listener.onNewData(s)
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception) {
                        // A timeout re-runs the whole first step, including a new MD5 over the
                        // file, against the next host.
                        requestErrorHandle(e, true,{
                            uploadFile(file, duration, width, height, activity, listener, loadUtil)
                        }, {
                            if (loadUtil != null)
                                loadUtil.dismiss()
                            listener.onError(activity.getString(R.string.upload_failure))
                        })
                    }
                })
        }

        /**
         * Sends a GET with only the language header. A URL containing "http" is used as is; any
         * other URL is prefixed with FORMAL_ROOT.
         */
        fun getLang(url: String, activity: Activity?, listener: OnBaseDataListener<String>, state: RequestState) {
            if (activity != null) {
                requestPrepare(activity, listener)
                val loadUtil = NetWork.instance.showDialog(activity, state)
                getRequest(
                    if (url.contains("http")) url else Http.FORMAL_ROOT + url,
                    activity, emptyMap(), langHeader(),
                    object : StringCallback() {
                        override fun onSuccess(s: String, call: Call?, response: Response?) {
                            NetWork.instance.dismissDialog(loadUtil, state)
                            HostUtil.hostIndex = 0
                            listener.onNewData(s)
                            checkLogin(activity, s)
                        }

                        override fun onError(call: Call?, response: Response?, e: Exception) {
                            NetWork.instance.dismissDialog(loadUtil, state)
                            // The final error block is empty, so after a non-timeout failure or
                            // the last host timing out, this method gives the listener nothing.
                            requestErrorHandle(e, true,{
                                getLang(url, activity, listener, state)
                            }, {})
                        }
                    }
                )
            }
        }

        /**
         * Sends a GET with the full header set from totalHeader. The map becomes query parameters,
         * and the URL is always prefixed with FORMAL_ROOT.
         */
        fun getLangIdToken(
            url: String,
            activity: Activity?,
            listener: OnBaseDataListener<String>,
            state: RequestState,
            map: Map<String, String> = HashMap(),
        ) {
            if (activity != null) {
                requestPrepare(activity, listener)
                val loadUtil = NetWork.instance.showDialog(activity, state)
                getRequest(Http.FORMAL_ROOT + url, activity, map, totalHeader(), object : StringCallback() {
                    override fun onSuccess(s: String, call: Call?, response: Response?) {
                        NetWork.instance.dismissDialog(loadUtil, state)
                        HostUtil.hostIndex = 0
                        listener.onNewData(s)
                        checkLogin(activity, s)
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception) {
                        NetWork.instance.dismissDialog(loadUtil, state)
                        requestErrorHandle(e, true, {
                            getLangIdToken(url, activity, listener, state, map)
                        }, { })
                    }
                })
            }
        }

        /**
         * isRetry controls only the first attempt. The retry call leaves it out, so every re-send
         * uses the default true.
         */
        fun postLang(
            url: String,
            map: Map<String, String>,
            activity: Activity?,
            listener: OnBaseDataListener<String>,
            state: RequestState,
            isRetry: Boolean = true,
        ) {
            if (activity != null) {
                requestPrepare(activity, listener)
                val loadUtil = NetWork.instance.showDialog(activity, state)
                // postRequest itself adds FORMAL_ROOT, so `url` here must be a path, unlike
                // getLang.
                postRequest(url, activity, map, langHeader(), object : StringCallback() {
                    override fun onSuccess(s: String, call: Call?, response: Response?) {
                        NetWork.instance.dismissDialog(loadUtil, state)
                        HostUtil.hostIndex = 0
                        listener.onNewData(s)
                        checkLogin(activity, s)
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception) {
                        NetWork.instance.dismissDialog(loadUtil, state)
                        requestErrorHandle(e, isRetry, {
                            postLang(url, map, activity, listener, state)
                        }, {})
                    }
                })
            }
        }

        /**
         * This is the same flow as postLang but with the full login headers and a body that can
         * hold non-string values, which JSONObject(map) serialises.
         */
        fun postLangIdToken(
            url: String,
            map: Map<String, Any>,
            activity: Activity?,
            listener: OnBaseDataListener<String>,
            state: RequestState,
            isRetry: Boolean = true,
        ) {
            if (activity != null) {
                requestPrepare(activity, listener)
                val loadUtil = NetWork.instance.showDialog(activity, state)
                postRequest(url, activity, map, totalHeader(), object : StringCallback() {
                    override fun onSuccess(s: String, call: Call?, response: Response?) {
                        NetWork.instance.dismissDialog(loadUtil, state)
                        HostUtil.hostIndex = 0
                        listener.onNewData(s)
                        checkLogin(activity, s)
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception) {
                        NetWork.instance.dismissDialog(loadUtil, state)
                        requestErrorHandle(e, isRetry, {
                            postLangIdToken(url, map, activity, listener, state)
                        }, {})
                    }
                })
            }
        }

        /**
         * Sends a DELETE with a JSON body and the full headers. The activity is required here, so
         * there is no null guard like in the GET and POST variants.
         */
        fun deleteLangIdToken(
            url: String,
            map: Map<String, Any>,
            activity: Activity,
            listener: OnBaseDataListener<String>,
            state: RequestState,
        ) {
            requestPrepare(activity, listener)
            val loadUtil = NetWork.instance.showDialog(activity, state)
            deleteRequest(url, activity, map, totalHeader(), object : StringCallback() {
                override fun onSuccess(s: String, call: Call?, response: Response?) {
                    NetWork.instance.dismissDialog(loadUtil, state)
                    HostUtil.hostIndex = 0
                    listener.onNewData(s)
                    checkLogin(activity, s)
                }

                override fun onError(call: Call?, response: Response?, e: Exception) {
                    NetWork.instance.dismissDialog(loadUtil, state)
                    requestErrorHandle(e, true, {
                        deleteLangIdToken(url, map, activity, listener, state)
                    }, {})
                }
            })
        }

        /**
         * Forces a logout when a response has success false, a non-null "msg" and code -1. It
         * clears stored login data and broadcasts an Event("logout") on the default EventBus.
         */
        fun checkLogin(activity: Activity?, data: String) {
            if (activity != null) {
                try {
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.isNull("success") && jsonObject.getBoolean("success") == false) {
                        // getInt throws when "code" is absent; the empty catch below swallows
                        // that, as well as any body that is not JSON.
                        if (!jsonObject.isNull("msg") && jsonObject.getInt("code") == -1) {
                            activity.logoutRemoveData()
                            EventBus.getDefault().post(Event("logout"))
                        }
                    }
                } catch (e: Exception) {

                }

            }
        }

        /**
         * A timeout with isRetry moves to the next host and re-sends. Any other failure, or
         * isRetry false, runs error and resets to the first host. With hostSize() 3, the index
         * goes 0→1→2; at 2, 2+1<3 fails, so error runs and the index resets to 0.
         */
        fun requestErrorHandle(ex: Exception, isRetry: Boolean, reHttp: () -> Unit, error: () -> Unit) {
            // Only SocketTimeoutException counts as a host problem; other errors such as HTTP
            // failures go straight to error() and the index is reset.
            if (ex is SocketTimeoutException && isRetry) {
                if (HostUtil.hostIndex + 1 < HostUtil.hostSize()) {
                    HostUtil.hostIndex++
                    HostUtil.changeHost()
                    reHttp()
                } else {
                    error()
                    HostUtil.hostIndex = 0
                }
            } else {
                error()
                HostUtil.hostIndex = 0
            }
        }

        //添加登录后的校验请求头（需要 id 的传入）
        private fun totalHeader(): HttpHeaders {
            // Reads the stored id and token on every call, so a login or logout takes effect on
            // the next request with no cached state here.
            val context = App.mContext
            val userId = context.getSpString("user_id")
            val userToken = context.getSpString("user_token")
            val lang = LanguageUtil.getLanguageStringType()
            val header = HttpHeaders()
            // A logged-in user sends userId, lang and accessToken in that order; otherwise only
            // lang is sent. The map replaces any headers the HttpHeaders object held.
            val burdenMap: LinkedHashMap<String, String> = if (context.isLogin())
                linkedMapOf(UID to userId, LANG to lang, ACCESS_TOKEN to userToken)
            else linkedMapOf(LANG to lang)
            header.headersMap = burdenMap
            return header
        }

        //只添加语言的请求头
        private fun langHeader(): HttpHeaders {
            val header = HttpHeaders()
            // Only the language header is set, even when a user is logged in.
            header.headersMap = linkedMapOf(LANG to LanguageUtil.getLanguageStringType())
            return header
        }

        private fun getRequest(
            url: String,
            activity: Activity,
            map: Map<String, String>,
            headers: HttpHeaders,
            callback: StringCallback,
        ) {
            // The request is tagged with the activity, which lets OkGo group or cancel it by that
            // tag. NO_CACHE means the cache key has no effect on what is returned.
            OkGo
                .get<String>(url)
                .tag(activity)
                .headers(headers)
                .params(map)
                .cacheKey(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback)
        }

        private fun postRequest(
            url: String,
            activity: Activity,
            map: Map<String, Any>,
            headers: HttpHeaders,
            callback: StringCallback,
        ) {
            OkGo
                .post<String>(Http.FORMAL_ROOT + url)
                .tag(activity)
                .upJson(JSONObject(map))
                .headers(headers)
                .cacheKey(Http.FORMAL_ROOT + url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback)
        }

        private fun deleteRequest(
            url: String,
            activity: Activity,
            map: Map<String, Any>,
            headers: HttpHeaders,
            callback: StringCallback,
        ) {
            // DELETE carries a JSON body the same way as postRequest.
            OkGo
                .delete<String>(Http.FORMAL_ROOT + url)
                .tag(activity)
                .upJson(JSONObject(map))
                .headers(headers)
                .cacheKey(Http.FORMAL_ROOT + url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback)
        }

        private fun requestPrepare(activity: Activity, listener: OnBaseDataListener<String>) {
            // This only notifies the listener. The caller still continues and sends its request.
            if (!isNetValidated(activity)) {
                val data = activity.getString(R.string.http_network_error)
                listener.onError(data)
            }
        }


        private fun isNetValidated(context: Context): Boolean {
            return try {
                val connectivityManager: ConnectivityManager? =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var netCap: NetworkCapabilities? = null
                if (connectivityManager != null) {
                    netCap =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                }
                // The result is false when there is no ConnectivityManager, no active network or
                // no capabilities, and true only when the active network is marked validated.
                netCap?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
            } catch (e: Exception) {
                // Any exception while querying connectivity counts as online, so requestPrepare
                // reports nothing in that case.
                true
            }
        }


    }
}
