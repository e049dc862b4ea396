/*
 * Renders a mixed list in which SwapToken entries become chain headers, SwapToken.Token entries
 * become token rows, and anything else becomes a plain divider. getItemViewType maps each
 * element's runtime class to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only headers and tokens. Token taps go to onTokenClick, which must be
 * assigned before any token row is clicked, or the lateinit access throws.
 */
package com.prinoren.app.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.assets.entity.SwapToken
import com.prinoren.app.databinding.ItemSwapSearchBinding
import com.prinoren.app.databinding.ItemSwapTokenBinding
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.ext.loadRoundPicture
import java.math.BigDecimal

class SwapSearchAdapter : RecyclerView.Adapter<ViewHolder>() {

    lateinit var onTokenClick:(SwapToken.Token)->Unit

    /**
     * The setter copies the new items into the existing list instead of replacing it, so the
     * adapter keeps one list instance, and then it redraws everything.
     */
    var dataList:MutableList<Any> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Empties the list in place and redraws, leaving no rows.
     */
    fun emptyView() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when(dataList[position]){
            is SwapToken->CHAIN
            is SwapToken.Token->TOKEN
            else -> LINE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType){
            CHAIN->{
                val view = viewInflate(R.layout.item_swap_search,parent)
                ChainVH(view)
            }
            TOKEN->{
                val view = viewInflate(R.layout.item_swap_token,parent)
                TokenVH(view)
            }
            else->{
                val view = viewInflate(R.layout.item_swap_line,parent)
                LineVH(view)
            }
        }
    }

    private fun viewInflate(layoutId:Int,parent: ViewGroup):View{
        return LayoutInflater.from(parent.context).inflate(layoutId,parent,false)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Divider rows need no binding because their layout is static.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(getItemViewType(position)){
            CHAIN->showChainView(holder as ChainVH,position)
            TOKEN->showTokenVH(holder as TokenVH,position)
        }
    }

    private fun showTokenVH(vh: TokenVH,position: Int){
        val token = dataList[position] as SwapToken.Token
        vh.bind.apply {
            loadRoundPicture(ivIcon,token.icon)
            tvShortName.text = token.coin.uppercase()
            tvFullName.text = token.name
            tvPrice.text = token.priceText
            tvRate.text = token.percent
            // A zero or negative change uses the down colour; only a strictly positive percentNum
            // gets the up colour.
            tvRate.setTextColor(if (token.percentNum>BigDecimal.ZERO)getUpColor(App.mContext)else getDownColor(App.mContext))
        }
        // Ignores clicks within 2 seconds of the last accepted one
        vh.itemView.setOnClickListener(object : View.OnClickListener {
            // A new listener is set on each bind, so the 2-second window restarts whenever the row
            // is rebound and is never shared between rows.
            private var lastClick: Long = 0L
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastClick < 2000) return
                lastClick = nowTime
                onTokenClick(token)
            }
        })
    }

    private fun showChainView(vh: ChainVH,position: Int){
        val token = dataList[position] as SwapToken
        vh.bind.apply {
            tvChain.text = token.chainName
            tvChain.loadPictureDrawable(token.chainIcon,25)
        }
    }

    class LineVH(v:View):ViewHolder(v)

    class ChainVH(v:View):ViewHolder(v){
        val bind = ItemSwapSearchBinding.bind(v)
    }

    class TokenVH(v:View):ViewHolder(v){
        val bind = ItemSwapTokenBinding.bind(v)
    }

    /**
     * Any element type not matched in getItemViewType maps to LINE.
     */
    companion object{
        private const val CHAIN = 0
        private const val TOKEN = 1
        const val LINE = 2
    }
}
