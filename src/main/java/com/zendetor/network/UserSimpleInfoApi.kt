/*
 * Declares a suspending Retrofit GET for user-simple-info that puts the app UUID in the path and
 * the token in the query, and returns a SecurityAccountResp.
 */
package com.zendetor.network

import com.zendetor.base.model.SecurityAccountResp
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserSimpleInfoApi {

    @GET("/apps/{projectAppUuid}/user-simple-info")
    suspend fun fetchUserSimpleInfo(
        @Path("projectAppUuid") projectAppUuid: String,
        @Query("token") authToken: String
    ): SecurityAccountResp
}
