package com.prinoren.app.utils

import com.alibaba.sdk.android.oss.OSSClient
import com.prinoren.app.App
import com.prinoren.app.R
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.prinoren.app.ext.getFirstActivity

/**
 * Lazily created, process-wide OSS client and credential provider.
 */
class OssUtil {
    companion object {
        private val ENDPOINT = App.mContext.getString(R.string.oss_endpoint)

        var provider: OSSCustomSignerCredentialProvider? = null

        private var ossClient: OSSClient? = null

        /**
         * The client is built once; a later provider (the next user's, after a sign-out) replaces
         * the one it signs with. The client's context comes from getFirstActivity().
         */
        fun getOssClient(provider: OSSCustomSignerCredentialProvider): OSSClient {
            if (ossClient == null) {
                ossClient = OSSClient(getFirstActivity(), ENDPOINT, provider)
            } else {
                ossClient!!.updateCredentialProvider(provider)
            }
            return ossClient!!
        }

        /**
         * Once a provider exists, it is returned unchanged whatever userId and userToken are
         * passed.
         */
        fun getProvider(userId: String, userToken: String): OSSCustomSignerCredentialProvider {
            if (provider == null) {
                provider = SignCredentialProvider(userId, userToken)
            }
            return provider!!
        }
    }
}
