/*
 * Persists the signed-in user's data and two per-user keys. Because isEncrypt is fixed to true,
 * these values are written through EncryptedSharedManager, and the plain SPUtils file holds only
 * the biometric flag. The user's uuid is loaded from the stored user data when the object
 * initialises and is replaced by saveUserInfo. It prefixes the key names for the local key and the
 * KMS data key, so a user must be saved or restored before those keys are read or written. User
 * data is stored as one JSON string under a single key.
 */
package com.zendetor.auth.persist

import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.UserData
import com.zendetor.auth.security.EncryptedSharedManager
import com.zendetor.base.utils.PrefUtils
import com.zendetor.mpc.utils.JSON

object AuthCorePersist {

    private val spUtils = SPUtils.getInstance("auth_core")
    private const val spFileName = "auth_core"
    private const val UserInfoKey = "userInfo"
    private const val LocalKey = "LocalKey"
    private const val LocalKMSDataKey = "LocalKMSDataKey"
    private val isEncrypt: Boolean = true
    /**
     * Null when no user is stored; string concatenation then puts the text "null" at the front of
     * the key names.
     */
    private var uuid: String?

    init {
        val userdata = getUserData()
        uuid = userdata?.uuid
    }

    /**
     * 根据用户uuid，获取之前登录保存的localKey
     */
    fun getLocalKey(): String? {
        return if (!isEncrypt) spUtils.getString(uuid + LocalKey) else {
            EncryptedSharedManager.getString(uuid + LocalKey)
        }

    }
    /**
     * 根据用户uuid，获取之前登录保存的localKMSDataKey
     */
    fun getLocalKMSDataKey(): String? {
        return if (!isEncrypt) spUtils.getString(uuid + LocalKMSDataKey) else {
            EncryptedSharedManager.getString(uuid + LocalKMSDataKey)
        }
    }

    /**
     * 保存用户登录后的localKey
     */
    fun saveLocalKey(localKey: String) {
        if (!isEncrypt) spUtils.put(uuid + LocalKey, localKey)
        else {
            EncryptedSharedManager.putString(uuid + LocalKey, localKey)
        }
    }
    /**
     * 保存用户登录后的localKMSDataKey
     */
    fun saveLocalKMSDataKey(localKMSDataKey: String) {
        if (!isEncrypt) spUtils.put(uuid + LocalKMSDataKey, localKMSDataKey)
        else {
            EncryptedSharedManager.putString(uuid + LocalKMSDataKey, localKMSDataKey)
        }
    }

    /**
     * 清除用户登录后的localKey和localKMSDataKey
     */
    fun clearEncryptLocalKey() {
        if (!isEncrypt) {
            spUtils.remove(uuid + LocalKey)
            spUtils.remove(uuid + LocalKMSDataKey)
        } else {
            EncryptedSharedManager.remove(uuid + LocalKey)
            EncryptedSharedManager.remove(uuid + LocalKMSDataKey)
        }
    }

    /**
     * 保存用户登录信息
     */
    fun saveUserInfo(userData: UserData) {
        uuid = userData.uuid
        if (!isEncrypt) {
            spUtils.put(UserInfoKey, JSON.toJson(userData))
        } else {
            EncryptedSharedManager.putString(UserInfoKey, JSON.toJson(userData))
        }
    }

    /**
     * Loads the stored user, sets the new result and saves it back, which also refreshes uuid;
     * nothing happens when no user is stored.
     */
    fun updateCognitoResult(result: CognitoResult) {
        val userData = getUserData()
        userData?.let {
            userData.cognitoResult = result
            saveUserInfo(userData)
        }
    }

    /**
     * 获取用户登录信息
     */
    fun getUserData(): UserData? {
        return if (!isEncrypt) {
            // An empty or missing string yields null without any parse attempt.
            spUtils.getString(UserInfoKey).takeIf { !it.isNullOrEmpty() }?.let {
                JSON.fromJson<UserData>(
                    it,
                    object : TypeToken<UserData>() {}.type
                )
            }
        } else {
            EncryptedSharedManager.getString(UserInfoKey).takeIf { !it.isNullOrEmpty() }?.let {
                JSON.fromJson<UserData>(
                    it,
                    object : TypeToken<UserData>() {}.type
                )
            }
        }
    }

    /**
     * 清除用户信息
     */
    fun logout() {
        // Clears the whole plain file, including the biometric flag, while encrypted entries are
        // removed one by one. The uuid-prefixed removals must run before uuid is set to null, or
        // they would target other keys.
        spUtils.clear()
        EncryptedSharedManager.remove(UserInfoKey)
        EncryptedSharedManager.remove(uuid + LocalKMSDataKey)
        EncryptedSharedManager.remove(uuid + LocalKey)
        uuid = null
        PrefUtils.setSettingString("user_info", "")
    }

    /**
     * Returns the previous flag and then sets it, so the first call returns false and every later
     * call returns true until logout clears the file.
     */
    fun isShowBiometric(): Boolean {
        val isShow = spUtils.getBoolean("ac_isShowBiometric", false)
        spUtils.put("ac_isShowBiometric", true)
        return isShow
    }

}
