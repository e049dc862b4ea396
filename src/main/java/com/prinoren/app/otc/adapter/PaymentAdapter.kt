/*
 * Displays a mixed list of payment methods in which each item is either a bound
 * PaymentListResponse.PaymentData record or a bare Int payment code that has not been bound yet.
 * getItemViewType picks the row kind from the item's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts both holder and item before filling the row. The
 * payment code selects the icon and text for the row. Taps on the operate and delete views are
 * throttled and reported through onClick with an ACTION_ code plus the row's item. setData swaps
 * the whole list at once.
 */
package com.prinoren.app.otc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prinoren.app.R
import com.prinoren.app.otc.response.PaymentListResponse

class PaymentAdapter(private val context: Context) : RecyclerView.Adapter<PaymentAdapter.BaseVH>() {
    /**
     * TYPE_BIND and TYPE_UN_BIND are view types; WX through GPAY are payment codes matched against
     * PaymentData.type and Int items; the ACTION_ values are the first argument of onClick.
     */
    companion object {
        const val TYPE_BIND = 1

        const val TYPE_UN_BIND = 2

        const val WX = 1

        const val ZFB = 2

        const val BANK = 3

        const val CASH = 4

        const val PAYTM = 5

        const val PHONEPE = 6

        const val UPI = 7

        const val GPAY = 8

        const val ACTION_BIND = 0

        const val ACTION_MODIFY = 1

        const val ACTION_DELETE = 2
    }

    /**
     * Items must be PaymentData or Int, because getItemViewType treats every non-Int as bound and
     * onBindViewHolder then casts it to PaymentData.
     */
    val dataList = mutableListOf<Any>()

    /**
     * Replaces all items and redraws every row; an empty list clears the adapter.
     */
    fun setData(showList: List<Any>) {
        dataList.clear()
        dataList.addAll(showList)
        notifyDataSetChanged()
    }

    /**
     * Unbound rows pass ACTION_BIND with their Int code, and bound rows pass ACTION_MODIFY or
     * ACTION_DELETE with their PaymentData; while this is null, taps do nothing.
     */
    var onClick: ((actionType: Int, data: Any) -> Unit)? = null

    /**
     * Any view type other than TYPE_BIND gets the unbound layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return if (viewType == TYPE_BIND) {
            BindVH(LayoutInflater.from(context).inflate(R.layout.item_payment_bind, parent, false))
        } else {
            UnBindVH(LayoutInflater.from(context).inflate(R.layout.item_payment_un_bind, parent, false))
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val data = dataList[position]
        when (holder.itemViewType) {
            TYPE_BIND -> {
                showBindView(holder as BindVH, data as PaymentListResponse.PaymentData)
            }
            TYPE_UN_BIND -> {
                showUnBindView(holder as UnBindVH, data as Int)
            }
        }
    }

    /**
     * A code outside WX through UPI, for example 8 or 0, falls into the else branch and shows the
     * GPay prompt and icon.
     */
    private fun showUnBindView(holder: UnBindVH, data: Int) {
        val content: Int
        val imageId: Int
        when (data) {
            WX -> {
                content = R.string.bind_we_chat
                imageId = R.drawable.icon_we_chat
            }
            ZFB -> {
                content = R.string.bind_ali
                imageId = R.drawable.icon_ali
            }
            BANK -> {
                content = R.string.bind_bank
                imageId = R.drawable.icon_bank_card
            }
            CASH -> {
                content = R.string.bind_cash
                imageId = R.drawable.icon_cash
            }
            PAYTM -> {
                content = R.string.bind_paytm
                imageId = R.drawable.icon_paytm
            }
            PHONEPE -> {
                content = R.string.bind_phonepe
                imageId = R.drawable.icon_phonepe
            }
            UPI -> {
                content = R.string.bind_upi
                imageId = R.drawable.icon_upi
            }
            else -> {
                content = R.string.bind_gpay
                imageId = R.drawable.icon_gpay
            }
        }
        holder.ivImage.setImageResource(imageId)
        holder.tvContent.text = context.getString(content)
        // Ignore clicks within 2 seconds of the previous one
        var lastClick = 0L
        // The timestamp belongs to the closure created by this bind, so rebinding the row resets
        // it. Starting from 0, the first tap always passes; taps at 5000 ms and 6500 ms let only
        // the first through, since 1500 is less than 2000.
        holder.tvOperate.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            onClick?.invoke(ACTION_BIND, data)
        }
    }

    /**
     * Bank rows use qrcodeOrBankname as the name, and cash rows use a fixed cash label as the name
     * with username as the account. Every other code uses username and account, and unknown codes
     * get the GPay icon.
     */
    private fun showBindView(holder: BindVH, data: PaymentListResponse.PaymentData) {
        val name: String?
        val account: String?
        val imageId: Int
        when (data.type) {
            WX -> {
                name = data.username
                account = data.account
                imageId = R.drawable.icon_we_chat
            }
            ZFB -> {
                name = data.username
                account = data.account
                imageId = R.drawable.icon_ali
            }
            BANK -> {
                name = data.qrcodeOrBankname
                account = data.account
                imageId = R.drawable.icon_bank_card
            }
            CASH -> {
                name = context.getString(R.string.cash)
                imageId = R.drawable.icon_cash
                account = data.username
            }
            PAYTM -> {
                imageId = R.drawable.icon_paytm
                name = data.username
                account = data.account
            }
            PHONEPE -> {
                imageId = R.drawable.icon_phonepe
                name = data.username
                account = data.account
            }
            UPI -> {
                imageId = R.drawable.icon_upi
                name = data.username
                account = data.account
            }
            else -> {
                name = data.username
                account = data.account
                imageId = R.drawable.icon_gpay
            }
        }
        holder.ivImage.setImageResource(imageId)
        holder.tvName.text = name
        holder.tvAccount.text = account
        // Ignore clicks within 2 seconds of the previous one
        var lastOperateClick = 0L
        // Modify and delete keep separate timestamps, so a modify tap does not block a delete tap
        // made within 2 seconds.
        holder.tvOperate.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastOperateClick < 2000L) return@setOnClickListener
            lastOperateClick = currentTimeMillis
            onClick?.invoke(ACTION_MODIFY, data)
        }

        var lastDeleteClick = 0L
        holder.tvDelete.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastDeleteClick < 2000L) return@setOnClickListener
            lastDeleteClick = currentTimeMillis
            onClick?.invoke(ACTION_DELETE, data)
        }
    }

    /**
     * Only Int items count as unbound; any other object is rendered as a bound record.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is Int -> TYPE_UN_BIND
            else -> TYPE_BIND
        }
    }

    /**
     * Both item layouts must contain iv_image and tv_operate, or findViewById fails during
     * construction.
     */
    open class BaseVH(v: View) : RecyclerView.ViewHolder(v) {
        val ivImage: ImageView = v.findViewById(R.id.iv_image)

        val tvOperate: TextView = v.findViewById(R.id.tv_operate)
    }

    /**
     * item_payment_bind must also provide tv_name, tv_account and tv_delete.
     */
    class BindVH(v: View) : BaseVH(v) {
        val tvName: TextView = v.findViewById(R.id.tv_name)

        val tvAccount: TextView = v.findViewById(R.id.tv_account)

        val tvDelete: TextView = v.findViewById(R.id.tv_delete)
    }

    /**
     * item_payment_un_bind must provide tv_content.
     */
    class UnBindVH(v: View) : BaseVH(v) {
        val tvContent: TextView = v.findViewById(R.id.tv_content)
    }
}
