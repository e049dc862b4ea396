/*
 * Shows a master switch and a list of per-coin switches, loads their state through
 * OnlyReceivePresenter at startup, and sends each change the user makes back through it. Before
 * each change request, open, openType, coinId and operateIndex are set to describe the pending
 * change, and getCoinId and isOpen expose coinId and open. When the result arrives,
 * changeOpenResult uses openType to decide whether to update the list shadow or to roll back the
 * switch the user toggled.
 */
package com.prinoren.app.account

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.account.adapter.OnlyReceiveAdapter
import com.prinoren.app.account.entity.OnlyReceiveResponse
import com.prinoren.app.account.presenter.OnlyReceivePresenter
import com.prinoren.app.account.view.IOnlyReceiveView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityOnlyReceiveBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.stripZeroStringNoFormat

class OnlyReceiveActivity : BaseBindActivity(),IOnlyReceiveView {

    companion object{
        const val COIN = 0//切换币种
        const val TOTAL = 1//总开关
    }

    /**
     * Holds 1 or 0 and is sent as a string by isOpen.
     */
    private var open = 0//open state to submit
    private val bind by lazy { ActivityOnlyReceiveBinding.inflate(layoutInflater) }
    private val indexPresenter by lazy {
        OnlyReceivePresenter(this)
    }
    private val coinAdapter by lazy {
        OnlyReceiveAdapter().apply {
            addChildClickViewIds(R.id.shadow)
            // The fields are filled before changeCoinOpen is called, so that request and any later
            // rollback of that row refer to this index.
            onCheckChange = { index, isOpen ->
                open = isOpen
                openType = COIN//是币种开关
                operateIndex = index
                coinId = data[index].id
                indexPresenter.changeCoinOpen()
            }
        }
    }
    /**
     * Starts equal to TOTAL and is overwritten before each change request.
     */
    private var openType = 1//change type
    private var coinId = ""
    /**
     * Stays -1 until a coin switch is toggled.
     */
    private var operateIndex = -1

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        bind.headView.init("", Color.BLACK, defaultBackIcon)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        bind.rvCoin.apply {
            layoutManager = mLayoutManager
            adapter = coinAdapter
        }
    }

    override fun initData() {
        indexPresenter.getOnlyReceiveIndex()//get index
    }

    override fun initListener() {
        // The isPressed check keeps programmatic isChecked changes, from loading or rollback, from
        // sending another request.
        bind.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            //set total switch
            if (bind.switchButton.isPressed) {
                openType = TOTAL
                open = if (isChecked) 1 else 0
                indexPresenter.changeTotalOpen()
            }
        }
    }

    override fun getCoinId() = coinId

    override fun isOpen() = open.toString()

    override fun getOnlyReceiveSuccess(response: OnlyReceiveResponse) {
        response.data?.let {
            bind.switchButton.isChecked = it.toCoin.isOpen == 1
            // The fee is multiplied by HUNDRED, stripped of trailing zeros and shown with a
            // percent sign.
            bind.tvTip.text = getString(R.string.only_receive_tip,"${(it.fee * HUNDRED).stripZeroStringNoFormat()}%")
            // Coin rows are shaded whenever the master switch is off.
            coinAdapter.isShowShadow = it.toCoin.isOpen == 0
            coinAdapter.setList(it.fromCoin)
        }
    }

    override fun getOnlyReceiveFailure(msg: String) {
        showMessagePopup(msg)
    }

    override fun changeOpenResult(isSuccess: Boolean, msg: String) {
        //initiative change,server response is failure,change switch next state
        if (isSuccess) {
            if (openType == TOTAL) {
                // After a successful master change, the shadow follows the switch's new state.
                coinAdapter.isShowShadow = !bind.switchButton.isChecked
            }
        } else {
            if (openType == COIN) {
                // On failure, only the affected control is flipped back, so the screen matches the
                // server again.
                coinAdapter.reverseSwitch(operateIndex)
            } else if (openType == TOTAL) {
                bind.switchButton.isChecked = !bind.switchButton.isChecked
            }
        }
    }
}
