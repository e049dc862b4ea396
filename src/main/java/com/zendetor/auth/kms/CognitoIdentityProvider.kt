/*
 * Supplies a Cognito OpenID token for an identity id and logins map fixed at construction,
 * fetching it through a Cognito identity client that uses anonymous credentials and is bound to
 * the given region. getToken is the only member that makes a network call. It caches the first
 * token, and refresh and the listener methods do nothing, so the cached value stays for the
 * object's lifetime. The logins map passed in is the same object that getLogins returns and
 * setLogins rewrites.
 */
package com.zendetor.auth.kms

import com.amazonaws.AmazonWebServiceRequest
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AWSCognitoIdentityProvider
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.IdentityChangedListener
import com.amazonaws.regions.Region
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.cognitoidentity.model.GetOpenIdTokenRequest
import com.amazonaws.util.VersionInfoUtils

/**
 * 使用已有的 identityId 和 logins，通过 Cognito 匿名客户端获取 OpenId 令牌
 */
class CognitoIdentityProvider(

    private val identityId: String,
    region: Region,
    private val logins: MutableMap<String, String>

) : AWSCognitoIdentityProvider {

    /**
     * Stays null until the first getToken call; after that, every later call returns this value
     * unchanged.
     */
    private var token: String? = null
    private val cib = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())

    init {
        cib.setRegion(region)
    }

    override fun clearListeners() {

    }

    override fun getIdentityPoolId(): String? {
        return null
    }


    override fun identityChanged(newIdentity: String?) {

    }

    override fun isAuthenticated(): Boolean {
        return true
    }

    override fun refresh(): String? {
        return null
    }

    override fun registerIdentityChangedListener(listener: IdentityChangedListener?) {

    }

    override fun unregisterIdentityChangedListener(listener: IdentityChangedListener?) {

    }

    private fun <X : AmazonWebServiceRequest> appendUserAgent(request: X, userAgent: String) {
        request.requestClientOptions.appendUserAgent(userAgent)
    }

    override fun getToken(): String? {
        if (token == null) {
            val request = GetOpenIdTokenRequest()
                .withIdentityId(getIdentityId())
                .withLogins(logins)
            appendUserAgent(request, VersionInfoUtils.getUserAgent())
            val response = cib.getOpenIdToken(request)
            // If Cognito answers with a different identity id, identityChanged is called, but it
            // is empty, so getIdentityId keeps returning the constructor's value.
            if (response.identityId != getIdentityId()) {
                identityChanged(response.identityId)
            }
            token = response.token
        }

        return token
    }

    override fun getIdentityId(): String? {
        return identityId
    }


    /**
     * Clears and refills the constructor's map in place, so the caller that supplied that map also
     * sees the new entries.
     */
    override fun setLogins(loginsMap: MutableMap<String, String>) {
        logins.clear()
        logins.putAll(loginsMap)
    }

    override fun getLogins(): MutableMap<String, String> {
        return logins
    }
}
