/*
 * Binds each WalletConnect session to a row that shows the site URL (or the name when the URL is
 * null or empty), the first icon cropped to a circle, and a disconnect button that reports the
 * session to the listener. Replacing sessions does not notify the adapter, so callers must refresh
 * it themselves.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.zendetor.base.ext.setSafeOnClickListener
import com.walletconnect.sign.client.Sign

class ConnectedSiteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row count and order come straight from this list, so an empty list shows no rows.
     */
    var sessions: List<Sign.Model.Session> = emptyList()
    var listener: ConnectedSiteListener? = null

    override fun getItemCount(): Int {
        return this.sessions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only creates WalletViewHolder.
        with(holder as WalletViewHolder) {
            val session: Sign.Model.Session = sessions[position]
            walletName.text = if (session.metaData?.url.isNullOrEmpty()) session.metaData?.name else session.metaData?.url
            try {
                holder.icon.apply {
                    // get(0) throws on an empty icon list, and the catch below then loads the
                    // placeholder instead.
                    load(session.metaData?.icons?.get(0)) {
                        placeholder(R.drawable.pn_fav_empty)
                        error(R.drawable.pn_fav_empty)
                        placeholder(R.drawable.pn_fav_empty)
                        transformations(CircleCropTransformation())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                holder.icon.apply {
                    load(R.drawable.pn_fav_empty) {
                        transformations(CircleCropTransformation())
                    }
                }
            }
            // The listener is read at click time, so one set after binding still works, and a null
            // listener ignores the click.
            disconnectView.setSafeOnClickListener { listener?.onDisconnect(session) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflated = LayoutInflater.from(parent.context).inflate(R.layout.pn_item_connected_site, parent, false)
        return WalletViewHolder(inflated)
    }
}
