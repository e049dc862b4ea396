/*
 * Rewrites links on the saved H5 origin. Their first path segment is swapped for the current app
 * language, and for a logged-in user the user id and token are added as query parameters. Any
 * other URL is returned unchanged.
 */
package com.prinoren.app.utils

import android.net.Uri
import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.isLogin

class InternalUrlUtil private constructor() {
    companion object {
        /**
         * Read once on first use, so later changes to "h5_host" in preferences are not picked up.
         */
        private val h5Host: String by lazy {
            App.mContext.getSpString("h5_host")
        }

        /**
         * Same origin means matching scheme and host, both compared without case, plus an equal
         * port. A saved value with no host part never matches.
         */
        private fun isSameOrigin(uri: Uri): Boolean {
            val base = Uri.parse(h5Host)
            val baseHost = base.host
            return !baseHost.isNullOrEmpty() &&
                    baseHost.equals(uri.host, ignoreCase = true) &&
                    base.scheme.equals(uri.scheme, ignoreCase = true) &&
                    base.port == uri.port
        }

        fun handleInternalUrl(url: String): String {
            if (url.startsWith(h5Host) && isSameOrigin(Uri.parse(url))) {
                val uri: Uri = Uri.parse(url)
                val pathSegments: MutableList<String> =
                    uri.pathSegments.toMutableList()
                // A first segment such as cn becomes en when English is selected. A first segment
                // that is not a language tag is kept as it is.
                if (pathSegments.isNotEmpty() && SUPPORT_LANGUAGE.contains(pathSegments[0])) {
                    pathSegments[0] = LanguageUtil.getLanguageStringType()
                }
                var jumpUrl: String = h5Host
                // Segments are joined with "/" and appended straight after h5Host, with no slash
                // added between them, so cn and help become h5Host + "en/help".
                pathSegments.forEachIndexed { index, s ->
                    val seg = if (index == pathSegments.lastIndex) {
                        ""
                    } else {
                        "/"
                    }
                    jumpUrl = "$jumpUrl$s$seg"
                }


                val parameterNames = uri.queryParameterNames
                if (App.mContext.isLogin()) {
                    // userId and accessToken go first, and only when the link carries no userId of
                    // its own.
                    if (parameterNames.isEmpty() || !parameterNames.contains("userId")) {
                        val userId = App.mContext.getSpString("user_id")
                        val token = App.mContext.getSpString("user_token")
                        jumpUrl = "$jumpUrl?userId=${userId}&accessToken=${token}"
                    }
                }

                // The original parameters are copied back encoded, each joined with "?" or "&"
                // depending on whether a query already exists. queryParameterNames is a set, so
                // each name is added once, with its first value.
                parameterNames.forEach {
                    val value = uri.getQueryParameter(it)
                    val join = if (jumpUrl.contains("?")) { "&" } else { "?" }
                    jumpUrl = "$jumpUrl$join${Uri.encode(it)}=${Uri.encode(value)}"
                }

                return jumpUrl
            }
            return url
        }
    }
}
