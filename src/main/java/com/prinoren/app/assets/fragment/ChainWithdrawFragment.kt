/*
 * Manages the withdrawal address for one coin on a chosen network and reports it to the hosting
 * activity. The coin comes from the JSON argument or from ACTION_CHANGE_COIN. Picking a net in
 * MainNetPopup sets currentChain and isSelectMainNet. The address is typed, pasted, scanned or
 * picked from AddressActivity. checkEnsAddress validates it against the chain regex or asks
 * ChainWithdrawPresenter to resolve an ENS name, which reads getEns and getCurrentCoinId. Every
 * outcome goes to the activity as an (isCheckEns, address) pair through actionFromFragment, and
 * address, isCheckEns, currentChain and isSelectMainNet are the state all paths share.
 */
package com.prinoren.app.assets.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.assets.AddressActivity
import com.prinoren.app.assets.WithdrawActivity
import com.prinoren.app.assets.custom.MainNetPopup
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.assets.entity.EnsAddressResponse
import com.prinoren.app.assets.entity.MoreChain
import com.prinoren.app.assets.presenter.ChainWithdrawPresenter
import com.prinoren.app.assets.view.IChainWithdrawView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentChainWithdrawBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.pasteText
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.toObject
import com.prinoren.app.main.ScanActivity
import java.util.regex.Pattern

class ChainWithdrawFragment : BaseBindFragment(),IChainWithdrawView {

    companion object{
        const val COIN_ADDRESS = "coin_address"
        /**
         * The coin travels as a string under "current_coin" and initView turns it back into a
         * CoinListBean with toObject.
         */
        fun createInstance(coin:String):ChainWithdrawFragment{
            return ChainWithdrawFragment().apply {
                arguments = bundleOf("current_coin" to coin)
            }
        }
    }

    /**
     * Set in initBinding and cleared in onDestroy; every use goes through bind?.let, so callbacks
     * that arrive after destroy do nothing.
     */
    private var bind: FragmentChainWithdrawBinding? = null
    override fun initBinding(){
        bind = FragmentChainWithdrawBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ScrollView? {
        return bind?.root
    }

    private val withdrawPresenter: ChainWithdrawPresenter by lazy { ChainWithdrawPresenter(this) }

    /**
     * Set by initView or ACTION_CHANGE_COIN; only showSelectMainNetPopup checks isInitialized,
     * while getCurrentCoinId and the address-book click read it directly.
     */
    lateinit var currentCoin: AssetResponse.DataBean.CoinListBean
    private var currentChain: MoreChain?=null
    private var isSelectMainNet:Boolean = false

    /**
     * Does nothing until a net is selected. Non-empty input is checked against currentChain.regex,
     * and the result is either reported at once or resolved as an ENS name.
     */
    private fun checkEnsAddress(address:String){
        bind?.let { bind->
            if (!isSelectMainNet) return
            if(!address.isNullOrEmpty()){
                // Skips text equal to the last checked non-empty address, so repeated outside
                // touches with unchanged text neither re-validate nor send a second ENS request.
                if (!TextUtils.isEmpty(this.address) && this.address == address){
                    return
                }
                this.address = address
                currentChain?.let { currentChain->
                    if (currentChain.allowEnsName==0){
                         val patternEns = Pattern.compile(currentChain.regex)
                        val matcherEns = patternEns.matcher(address)
                        if (matcherEns.matches()) {
                            bind.tvError.visibility = View.GONE
                        }else{
                            bind.tvError.visibility = View.VISIBLE
                            bind.tvError.text = getString(R.string.address_error)
                        }
                        updateAddress()
                    }else{
                        // When ENS is allowed, a regex match counts as a plain address (isCheckEns
                        // false); anything else goes to the presenter, which answers through
                        // getEnsAddressSuccess or getEnsAddressFailure.
                        val patternEns = Pattern.compile(currentChain.regex)
                        val matcherEns = patternEns.matcher(address)
                        if (matcherEns.matches()) {
                            isCheckEns = false
                            updateAddress()
                        } else {
                            withdrawPresenter.getAddressByEns()
                        }
                    }
                }
            }else{
                // An empty field resets the stored address, hides both hint views and reports the
                // empty address.
                this.address = address
                bind.tvError.visibility = View.GONE
                bind.tvEnsAddress.visibility = View.GONE
                updateAddress()
            }
        }
    }

    private var isCheckEns:Boolean = false
    private var address:String = ""
    private fun updateAddress(){
        // 2: address changed
        actionFromFragment?.onAction(WithdrawActivity.ACTION_UPDATE_ADDRESS,isCheckEns to address)
    }

    override fun actionFromActivity(action: Int, data: Any?) {
        bind?.let { bind->
            when(action){
                // coin changed
                WithdrawActivity.ACTION_CHANGE_COIN ->{
                    if (!isAdded) return
                    // The unchecked cast throws if data is not a CoinListBean; the net choice is
                    // reset because chains belong to the previous coin.
                    currentCoin = data as AssetResponse.DataBean.CoinListBean
                    bind.tvMainNet.text = getString(R.string.select_main_net)
                    bind.tvNetTip.visibility = View.GONE
                    bind.etAddress.setText("")
                    isSelectMainNet = false
                    currentChain = null
                }
                // touch dispatched by the activity; a touch outside the address field checks the address
                WithdrawActivity.ACTION_TOUCH->{
                    (data as? MotionEvent)?.let { event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Hit-tests the touch against addressLayout's bounds. Example: bounds
                            // 0..500 by 100..200; a touch at (250,150) returns, one at (250,300)
                            // or (600,150) triggers the check.
                            if (event.x.toInt() in bind.addressLayout.left until bind.addressLayout.right) {
                                if (event.y.toInt() in bind.addressLayout.top until bind.addressLayout.bottom) return
                                checkEnsAddress(bind.etAddress.text.toString())
                                return
                            }
                            checkEnsAddress(bind.etAddress.text.toString())
                        }
                    }
                }
                // main net reset
                WithdrawActivity.ACTION_RESET->{
                    bind.tvMainNet.text = getString(R.string.select_main_net)
                    bind.tvNetTip.visibility = View.GONE
                    bind.etAddress.setText("")
                    isSelectMainNet = false
                    currentChain = null
                }
            }
        }
    }

    override fun initView(){
        arguments?.getString("current_coin")?.run {
            currentCoin = toObject(AssetResponse.DataBean.CoinListBean::class.java)
        }
    }

    override fun initListener(){
        bind?.let { bind->
            // each click listener ignores clicks within 2 seconds of the previous one
            var lastMainNetClick = 0L
            // Each listener keeps its own captured timestamp. Clicks at 1000 ms and 2500 ms: the
            // second is ignored; one at 3000 ms is accepted.
            bind.tvMainNet.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastMainNetClick >= 2000L) {
                    lastMainNetClick = currentTimeMillis
                    showSelectMainNetPopup()
                }
            }
            bind.etAddress .addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Only hides the views; address and the activity are updated on the next
                // checkEnsAddress.
                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isEmpty()){
                        bind.tvError.visibility = View.GONE
                        bind.tvEnsAddress.visibility = View.GONE
                    }
                }

            })
            var lastScanClick = 0L
            bind.ivScan.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastScanClick >= 2000L) {
                    lastScanClick = currentTimeMillis
                    onScanClick()
                }
            }
            var lastAddressClick = 0L
            bind.tvAddress.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastAddressClick >= 2000L) {
                    lastAddressClick = currentTimeMillis
                    context?.run {
                        addressLauncher.launch(
                            newIntent(AddressActivity::class.java).apply {
                                // The address book is filtered by the coin id, not the selected
                                // chain id.
                                putExtra("coin_id", currentCoin.id)
                            }
                        )
                    }
                }
            }
            var lastPasteClick = 0L
            bind.tvPaste.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastPasteClick >= 2000L) {
                    lastPasteClick = currentTimeMillis
                    // Pasted text is not checked until the next touch outside the address field.
                    bind.etAddress .setText(context?.pasteText())
                }
            }
        }
    }

    /**
     * Returns without a popup when no coin is set or the coin has no withdraw chains.
     */
    fun showSelectMainNetPopup(){
        if (!this::currentCoin.isInitialized) return
        val moreWithdrawList = currentCoin.moreWithdrawList
        if (moreWithdrawList.isEmpty()) return
        XPopup.Builder(context)
            .asCustom(MainNetPopup(requireContext()).apply {
                dataList = moreWithdrawList
                onMainNetClick = { moreChain->
                    if (!isSelectMainNet || currentChain==null|| currentChain?.id != moreChain.id){
                        isSelectMainNet = true
                        currentChain = moreChain
                        // 1: chain selected
                        actionFromFragment?.onAction(WithdrawActivity.ACTION_SELECT_MAIN_NET,moreChain)
                        showChain()
                    }
                    isCheckEns = false
                    this@ChainWithdrawFragment.bind?.let { bind ->
                        bind.tvNetTip.visibility = View.VISIBLE
                        bind.tvNetTip.text = String.format(getString(R.string.main_net_tips),currentChain?.chainName,currentChain?.fullChainName)
                        bind.tvEnsAddress.visibility = View.GONE
                        // The hint follows allowEnsName so the user knows whether an ENS name is
                        // accepted.
                        bind.etAddress.hint = getString(
                            if (currentChain?.allowEnsName==0) R.string.withdraw_address_hint else R.string.withdraw_address_ens_hint)
                    }
                }
            }).show()
    }

    private fun showChain(){
        currentChain?.let { currentChain->
            bind?.let { bind ->
                bind.tvMainNet.text = if (currentChain.contractType.isEmpty())
                    // Example: fullChainName "Foo" with contractType "Bar" shows "Foo(Bar)"; an
                    // empty contractType shows just "Foo".
                    currentChain.fullChainName else currentChain.fullChainName + "("+currentChain.contractType+")"
                bind.etAddress.setText("")
                // Clearing address keeps the duplicate guard in checkEnsAddress from skipping an
                // address re-entered on the new chain.
                address = ""
            }
        }
    }
    fun onScanClick() {
        // Scanning starts only when every requested permission, here just CAMERA, is granted.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request { _, allGranted ->
            if (allGranted) {
                scanLauncher.launch(Intent(requireContext(), ScanActivity::class.java))
            } else {
                makeToast(R.string.permissions_show)
            }
        }
    }

    /**
     * A scanned value fills the field with the cursor at its end and is checked immediately; an
     * empty or missing result shows an error popup instead.
     */
    private val scanLauncher = getLauncher {
        val scan = it.getStringExtra("scan_result")
        if (!scan.isNullOrEmpty()) {
            bind?.etAddress?.run {
                setText(scan)
                setSelection(scan.length)
                checkEnsAddress(scan)
            }
        } else {
            showMessagePopup(getString(R.string.sweep_code_error))
        }
    }
    /**
     * A picked address is stored and reported directly with the current isCheckEns, without the
     * regex or ENS check.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK){
                val address = result.data?.getStringExtra(COIN_ADDRESS)
                if (!address.isNullOrEmpty()) {
                    bind?.etAddress?.setText(address)
                    this.address = address
                    updateAddress()
                }
            }
        }

    override fun getEns(): String {
        return address
    }

    override fun getCurrentCoinId(): String {
        // The !! relies on currentChain being non-null whenever isSelectMainNet is true, which the
        // popup, ACTION_CHANGE_COIN and ACTION_RESET all keep in step.
        return if (isSelectMainNet) currentChain!!.id.toString() else currentCoin.id.toString()
    }

    /**
     * Reports the resolved data.address while the field and address keep the typed name, so getEns
     * and the duplicate guard still use the name.
     */
    override fun getEnsAddressSuccess(response: EnsAddressResponse) {
        bind?.let { bind->
            response.data?.let { data->
                isCheckEns = true
                bind.tvEnsAddress.visibility = View.VISIBLE
                bind.tvEnsAddress.text = String.format(getString(R.string.ens_address_tip),data.server,data.chainName)+":\n"+data.address
                bind.tvError.visibility = View.GONE
                actionFromFragment?.onAction(WithdrawActivity.ACTION_UPDATE_ADDRESS,isCheckEns to data.address)
            }
        }
    }

    /**
     * Shows the presenter's message and reports the typed text with isCheckEns false.
     */
    override fun getEnsAddressFailure(msg: String) {
       bind?.let { bind->
           isCheckEns = false
           bind.tvEnsAddress.visibility = View.GONE
           bind.tvError.visibility = View.VISIBLE
           bind.tvError.text = msg
           actionFromFragment?.onAction(WithdrawActivity.ACTION_UPDATE_ADDRESS,isCheckEns to address)
        }
    }

    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }
    override fun onDestroy() {
        super.onDestroy()
        bind= null
        // Launchers are unregistered together with the binding so no result reaches a destroyed
        // fragment.
        scanLauncher.unregister()
        addressLauncher.unregister()
    }
}
