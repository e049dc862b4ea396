/*
 * Picks a logo source for a token and, when given an image view, loads it with Coil. Both load
 * methods use one fallback order. A non-empty logo URI wins; otherwise the native address gets the
 * native chain icon and any other token gets the default drawable. The Any they return is the
 * chosen source: a URI string, the native icon value or a drawable resource id.
 */
package com.zendetor.gui

import android.widget.ImageView
import coil.load
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.gui.utils.Constants

object TokenLogoLoader {

    @JvmStatic
    fun loadTokenInfoLogo(tokenInfo: TokenInfoJoinSplTokenRates, imageView: ImageView?): Any {
        if (tokenInfo.logoURI.isNullOrEmpty()) {
            return if (tokenInfo.tokenInfo.address == Constants.NATIVE) {
                val solChainIcon = ChainInfoUtils.getNativeChainIcon(null)
                imageView?.load(solChainIcon)
                solChainIcon
            } else {
                val error = R.drawable.pn_ic_token_normal
                imageView?.load(error)
                error
            }
        } else {
            // The !! cannot fail because isNullOrEmpty has already ruled out null.
            val icon = tokenInfo.logoURI!!
            imageView?.load(icon)
            return icon
        }
    }

    @JvmStatic
    fun resolveSplLogo(token: SplToken): String? {
        // Unlike the loaders, the native address wins even when a logo URI exists. Any other token
        // returns logoURI unchanged, possibly null or empty.
        return if (token.address == Constants.NATIVE) {
            ChainInfoUtils.getNativeChainIcon(null)
        } else {
            token.logoURI
        }
    }

    @JvmStatic
    fun loadLogoByAddress(imageView: ImageView, token: String, logoURI: String): Any {
        // Both parameters are non-null, so only an empty logoURI triggers the fallback.
        return if (logoURI.isEmpty()) {
            if (token == Constants.NATIVE) {
                val logo = ChainInfoUtils.getNativeChainIcon(null)
                imageView.load(logo)
                logo
            } else {
                val error = R.drawable.pn_ic_token_normal
                imageView.load(error)
                error
            }
        } else {
            val logo = logoURI
            imageView.load(logo)
            logo
        }
    }

}
