/*
 * Shows a small popup anchored to a list row that adds a spot market or a contract to the user's
 * favorites, or removes it. The caller sets popupType, symbol and setData before showing it.
 * onCreate labels the left button from the current state. On tap it flips isCollect before the
 * request and asks StarPresenter to add or remove. The presenter reads the id through getMarketId
 * and reports through operateResult, which updates the local favorite store, posts an EventBus
 * event and calls onCollectListener, or flips isCollect back on failure.
 */
package com.prinoren.app.quote.custom

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lxj.xpopup.core.AttachPopupView
import com.prinoren.app.R
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.entity.Param
import com.prinoren.app.quote.FavoriteEditActivity
import com.prinoren.app.quote.presenter.StarPresenter
import com.prinoren.app.quote.view.IStarView
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.MarketUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class CollectPopup constructor(context: Context) : AttachPopupView(context), IStarView {

    companion object {
        const val TYPE_CONTRACT = "type_contract"
        const val TYPE_CONTRACT_OPTIONAL = "type_contract_optional"
        const val TYPE_SPOT = "type_spot"
        const val TYPE_SPOT_OPTIONAL = "type_spot_optional"
        const val TYPE_OPTIONAL = "type_optional"
    }

    private var isCollect = 0
    private var marketId = 0

    /**
     * Must be assigned before a successful operateResult, which invokes it with the new state: 1
     * when collected, 0 when not.
     */
    lateinit var onCollectListener: (Int) -> Unit

    /**
     * isCollect 0 labels the button "add" and any other value labels it "cancel". marketId is also
     * the value getMarketId hands to the presenter.
     */
    fun setData(isCollect: Int, marketId: Int) {
        this.isCollect = isCollect
        this.marketId = marketId
    }

    override fun getImplLayoutId(): Int = R.layout.popup_collect

    var type = TYPE_SPOT
    /**
     * Read only for the contract types, as the key for ContractUtil and as the payload of the
     * contract_collect event.
     */
    var symbol = ""

    private val starPresenter by lazy { StarPresenter(this) }

    /**
     * Picks which presenter call runs and which store operateResult updates. With any value other
     * than the four spot and contract constants, a tap only dismisses and flips isCollect, with no
     * request.
     */
    var popupType = ""

    override fun onCreate() {
        val tvLeft = findViewById<TextView>(R.id.tv_left)
        tvLeft.setText(if (isCollect == 0) R.string.add_collect else R.string.cancel_collect)
        tvLeft.setOnClickListener {
            dismiss()
            // Flipped before the request so operateResult already sees the target state;
            // operateResult flips it back if the request fails.
            isCollect = if (isCollect == 0) 1 else 0
            when (popupType) {
                TYPE_SPOT_OPTIONAL, TYPE_SPOT -> starPresenter.operateMarket(isCollect == 1)
                TYPE_CONTRACT_OPTIONAL, TYPE_CONTRACT -> starPresenter.operateContract(isCollect == 1)
            }
        }

        val tvRight = findViewById<TextView>(R.id.tv_right)
        // The edit button and its divider appear only for the two optional types; other types hide
        // both.
        if (popupType == TYPE_SPOT_OPTIONAL || popupType == TYPE_CONTRACT_OPTIONAL) {
            tvRight.setOnClickListener {
                (context).startActivity(
                    FavoriteEditActivity::class.java,
                    bundleOf("market_edit_type" to popupType)
                )
                dismiss()
            }
        } else {
            //不显示编辑按钮和分割线
            findViewById<TextView>(R.id.tv_right).visibility = GONE
            findViewById<View>(R.id.line).visibility = GONE
        }
    }

    private val eventBus: EventBus = EventBus.getDefault()

    /**
     * For contracts this is the contract id that the caller converted to Int in setData.
     */
    override fun getMarketId(): String = marketId.toString()

    override fun operateResult(isSuccess: Boolean, msg: String) {
        makeToast(msg)
        if (isSuccess) {
            when (popupType) {
                TYPE_CONTRACT_OPTIONAL, TYPE_CONTRACT -> {
                    if (isCollect == 0) {
                        ContractUtil.cancelCollect(symbol)
                    } else {
                        ContractUtil.collect(symbol)
                    }
                    // Posted on every successful contract change, with the symbol and the new
                    // state, so a listening list can add or drop that row.
                    eventBus.post(Event("contract_collect", Pair<String, Boolean>(symbol, isCollect == 1)))
                }
                TYPE_SPOT_OPTIONAL, TYPE_SPOT -> {
                    // The size is taken before the change so an event fires only when spot
                    // favorites go from empty to non-empty or back. Adding to an empty list posts
                    // Param(marketId, true, true); removing the last one posts Param(marketId,
                    // false, true).
                    var beforeLastSize = MarketUtil.getCollectList().size
                    if (isCollect == 0) {
                        MarketUtil.removeCollect(marketId)

                    } else {
                        MarketUtil.addCollect(marketId)

                    }
                    if (beforeLastSize == 0) {
                        eventBus.post(Event("market_collect", Param(marketId, true, true)))
                    } else if (MarketUtil.getCollectList().isEmpty()) {
                        eventBus.post(Event("market_collect", Param(marketId, false, true)))
                    }

                }
            }
            // Runs only after success, with the state now stored, so callers can update their own
            // rows.
            onCollectListener.invoke(isCollect)
        } else {
            // Undoes the early flip so the next tap retries the same operation.
            isCollect = if (isCollect == 0) 1 else 0
        }
    }

    /**
     * The cast expects the popup to have been built with an Activity context and throws otherwise.
     */
    override fun obtainActivity(): Activity {
        return context as Activity
    }
}
