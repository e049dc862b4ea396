/*
 * Fills transaction-row views from a TransInfo record: the icon, the signed amount, the title and
 * the counterparty text. Each function calls resolveInOutStatus, sometimes more than once, and
 * picks its output by whether the transaction is a send, a receive or neither. Amounts are
 * formatted from raw integer units and decimals, in the theme's error color for sends and its
 * success color otherwise.
 */
package com.zendetor.gui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoInOutStatus
import com.zendetor.gui.AmountFormatUtils.shortenAddress
import com.zendetor.gui.TransInfoInOutUtils.resolveInOutStatus
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

object TransInfoViews {

    /**
     * Type "unknown" and UNKNOWN status share the protocol icon, a send gets the out icon and a
     * receive gets the in icon. Any other status leaves the current image in place.
     */
    @JvmStatic
    fun setTransInfoIcon(imageView: ImageView, transInfo: TransInfo) {

        if (transInfo.type == "unknown") {
            imageView.setImageResource(R.drawable.pn_ic_token_protocol)
            return
        }

        if (resolveInOutStatus(transInfo) == TransInfoInOutStatus.UNKNOWN) {
            imageView.setImageResource(R.drawable.pn_ic_token_protocol)
            return
        }
        if (resolveInOutStatus(transInfo) == TransInfoInOutStatus.SEND) {
            imageView.setImageResource(R.drawable.pn_ic_token_out)
            return
        }
        if (resolveInOutStatus(transInfo) == TransInfoInOutStatus.RECEIVE) {
            imageView.setImageResource(R.drawable.pn_ic_token_in)
            return
        }

    }

    /**
     * Only the Unknown, TransferSol and TransferToken types are handled; any other type leaves the
     * text and color untouched. Every status except SEND, including UNKNOWN, is shown as incoming
     * with a plus sign.
     */
    @JvmStatic
    fun setTransInfoAmount(textView: TextView, transInfo: TransInfo) {

        val type = transInfo.type
        if (TransInfo.Type.Unknown.value == type) {
            textView.text = ""
            textView.setTextColor(Color.parseColor("#007FFF"))
            return
        }

        if (TransInfo.Type.TransferSol.value == type) {
            var sign = "-"
            val context = textView.context

            if (resolveInOutStatus(transInfo) === TransInfoInOutStatus.SEND) {
                textView.setTextColor(
                    PnThemeUtils.getThemeColor(
                        context,
                        network.particle.theme.R.attr.pnTextErrorOnPrimary
                    )
                )
                sign = "-"
            } else {
                textView.setTextColor(
                    PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnBgSuccess)
                )
                sign = "+"
            }

            // Throws if the SOL transfer has no data or no lamport count. abs drops the stored
            // value's own sign, so the sign shown comes only from the status. E.g. -5000 lamports
            // on a receive is formatted from 5000 with "+".
            val lamportsTransfered = transInfo.data!!.lamportsTransfered!!
            val abs = BigInteger.valueOf(lamportsTransfered).abs()
            val amount =
                NumberFormatter.formatAmount(abs, Constants.solDecimals, sign, " SOL", 9)
            textView.text = amount


        } else if (TransInfo.Type.TransferToken.value == type) {
            // A missing or empty symbol is shown as UNKNOWN after the amount.
            val symbol = transInfo.data?.symbol ?: ""
            val showUnknown = TextUtils.isEmpty(symbol)
            val symbolRes = if (showUnknown) "UNKNOWN" else symbol
            var sign = "-"

            val context = textView.context
            if (resolveInOutStatus(transInfo) === TransInfoInOutStatus.SEND) {
                textView.setTextColor(
                    PnThemeUtils.getThemeColor(
                        context,
                        network.particle.theme.R.attr.pnTextErrorOnPrimary
                    )
                )
                sign = "-"
            } else {
                textView.setTextColor(
                    PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnBgSuccess)
                )
                sign = "+"
            }

            // Throws if data, amountTransfered or decimals is null.
            val amountTransfered = transInfo.data!!.amountTransfered!!
            val abs = BigInteger.valueOf(amountTransfered).abs()
            val decimals = transInfo.data!!.decimals!!
            textView.text = NumberFormatter.formatAmount(abs, decimals, sign, " $symbolRes", 9)
        }
    }


    /**
     * Send and receive get their own strings. Every other status is labelled as a contract
     * interaction.
     */
    @JvmStatic
    fun setTransInfoTitle(textView: TextView, transInfo: TransInfo) {
        if (resolveInOutStatus(transInfo) == TransInfoInOutStatus.SEND) {
            textView.text = textView.context.getString(R.string.pn_send)
            return
        }

        if (resolveInOutStatus(transInfo) == TransInfoInOutStatus.RECEIVE) {
            textView.text = textView.context.getString(R.string.pn_receive)
            return
        }
        if (resolveInOutStatus(transInfo) == TransInfoInOutStatus.RECEIVE) {
            textView.text = textView.context.getString(R.string.pn_receive)
            return
        }
        textView.text = textView.context.getString(R.string.pn_contract_interaction)
    }


    /**
     * INVISIBLE keeps the row's space when there is no counterparty. A send needs a non-null to
     * address and a receive needs a non-null from address, or !! throws.
     */
    @JvmStatic
    fun setTransInfoCounterparty(textView: TextView, transInfo: TransInfo) {
        if (resolveInOutStatus(transInfo) === TransInfoInOutStatus.SEND) {
            textView.visibility = View.VISIBLE
            textView.text =
                textView.context.getString(R.string.pn_to) + ": " + shortenAddress(transInfo.to!!)

        } else if (resolveInOutStatus(transInfo) === TransInfoInOutStatus.RECEIVE) {
            textView.visibility = View.VISIBLE
            textView.text =
                textView.context.getString(R.string.pn_from) + ": " + shortenAddress(transInfo.from!!)
        } else {
            textView.visibility = View.INVISIBLE
        }
    }

}
