package com.zendetor.gui

import com.zendetor.base.model.SecurityAccountResp
import com.zendetor.gui.api.data.DAppsItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The wallet service's API: the signed-in user's security settings and the dApps of the project. */
interface WalletApi {
    @GET("/apps/{projectAppUuid}/user-simple-info")
    suspend fun getUserSimpleInfo(
        @Path("projectAppUuid") projectAppUuid: String,
        @Query("token") authToken: String
    ): SecurityAccountResp

    @GET("/apps/{projectAppUuid}/dapps")
    suspend fun getDApps(@Path("projectAppUuid") projectAppUuid: String): List<DAppsItem>
}
