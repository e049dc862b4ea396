// Stand-in for the sign-in adapter interface of the unpublished wallet-connection library
// ("com.connect.common"): the members the wallet module's settings and wallet screens call.
package com.connect.common

import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.Result1Callback
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import network.particle.chains.ChainInfo

interface IParticleConnectAdapter : IConnectAdapter {
    val userInfo: UserInfo?

    fun switchChain(chainInfo: ChainInfo, callback: ResultCallback)

    fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>)

    fun setMasterPassword(callback: Result1Callback, forceSet: Boolean = false)

    fun changeMasterPassword(callback: Result1Callback)
}
