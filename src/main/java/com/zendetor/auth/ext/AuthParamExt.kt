package com.zendetor.auth.ext

import com.zendetor.auth.data.UserData
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.mpc.data.AuthParam

/**
 * 接口鉴权所需参数
 * @see AuthParam
 */
fun AuthParam.Companion.from(
    userData: UserData,
    paymentToken: String? = null
) = AuthParam(
    userData.token,
    ParticleNetwork.getProjectUUID(),
    ParticleNetwork.getProjectClientID(),
    ParticleNetwork.getProjectAppUUID(),
    "android_2.1.22",
    DeviceUtils.getDeviceId(),
    userData.macKey,
    paymentToken
)
