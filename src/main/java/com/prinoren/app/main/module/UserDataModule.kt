package com.prinoren.app.main.module

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import java.lang.ref.WeakReference

class UserDataModule(activity: Activity) {
    private val activity = WeakReference(activity)

    fun updateUserData(
        listener: OnBaseDataListener<BaseResponse>, state: RequestState,
        vararg p: String
    ) {
        val type = if (p[1] == "type_head") "avatar" else "nickName"
        val map = mapOf(type to p[0])
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/user/updateUserInfo", map, it, object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }

    fun updateUserData2(
        listener: OnBaseDataListener<BaseResponse>, state: RequestState,
        vararg p: String
    ) {
        val map = mutableMapOf("description" to p[0])
        if (p[1].isNotEmpty())
            map["banner"] = p[1]
        if (p[2].isNotEmpty())
            map["allow_group_chat_invite"] = p[2]
        activity.get()?.let {
            NetWork.postLangIdToken(
                "/community/user/profile", map, it, object : OnBaseDataListener<String> {
                    override fun onNewData(data: String) {
                        listener.onNewData(data.toObject(BaseResponse::class.java))
                    }

                    override fun onError(code: String) {
                        listener.onError(code)
                    }
                }, state
            )
        }
    }
}
