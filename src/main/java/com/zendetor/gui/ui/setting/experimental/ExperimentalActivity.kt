/*
 * Shows a switch for smart-account mode and, while it is on, a list of every registered
 * smart-account service with the current one marked. initView reads the mode from ParticleNetwork
 * and then calls refreshServiceList, which shows or hides the list and rebuilds it from the stored
 * service snapshot. aaModeEnabled and showSwitchToast are public, and refreshServiceList reads
 * them on each call, so they must be set before it runs. Tapping a row starts selectSmartAccount
 * on the lifecycle scope with that row's position.
 */
package com.zendetor.gui.ui.setting.experimental

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.ExperimentalActivityBinding
import com.zendetor.gui.ExperimentalClickListener
import com.zendetor.gui.R
import com.zendetor.gui.SmartAccountAdapter
import com.zendetor.gui.selectSmartAccount
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.setting.experimental.adapter.SmartAccountItem
import com.zendetor.gui.utils.ToastyUtil

import kotlinx.coroutines.launch

class ExperimentalActivity : BaseActivity<ExperimentalActivityBinding>(R.layout.pn_activity_experimental) {

    /**
     * Mirrors the switch state; refreshServiceList decides from it whether the list is visible.
     */
    var aaModeEnabled = false
    /**
     * When true, each refresh in enabled mode ends with a success toast naming the current service
     * and chain.
     */
    var showSwitchToast = false

    lateinit var serviceItems: MutableList<SmartAccountItem>
    val adapter: SmartAccountAdapter = SmartAccountAdapter()

    /**
     * Taken once at construction and copied into a list, so each refresh maps these same services.
     */
    val registeredServices = ParticleNetwork.getRegisterAAServices().values.toList()

    fun refreshServiceList() {
        binding.iv4337Mode.setSwitchState(aaModeEnabled)
        if (aaModeEnabled) {
            binding.recyclerView.visibility = View.VISIBLE
            val currentService = ParticleNetwork.getAAService()

            // A row counts as selected when its provider's apiName and version, joined as text,
            // equal the current service's; for example, apiName "X" with version "2" gives "X2" on
            // both sides.
            serviceItems = registeredServices.map { service ->
                SmartAccountItem(
                    selected = "${currentService.iaaProvider.apiName}${currentService.iaaProvider.version}" == "${service.iaaProvider.apiName}${service.iaaProvider.version}",
                    canSelect = true,
                    iaaService = service
                )
            }.toMutableList()

            serviceItems = serviceItems.filter { it.canSelect }.toMutableList()
            adapter.setList(serviceItems)
            binding.recyclerView.adapter = adapter

            if (showSwitchToast) {
                showNetworkSwitchToast()
            }
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun initView() {
        super.initView()
        aaModeEnabled = ParticleNetwork.isAAModeEnable()
        refreshServiceList()
    }

    override fun setListeners() {
        super.setListeners()
        binding.back.setOnClickListener {
            finish()
        }
        binding.iv4337Mode.setSafeOnClickListener(ExperimentalClickListener(this))
        // The position goes straight to selectSmartAccount, so it must match the index in the list
        // last given to the adapter.
        adapter.setOnItemClickListener { _, _, position ->
            //选择服务
            lifecycleScope.launch { selectSmartAccount(this@ExperimentalActivity, position) }
        }
    }

    fun showNetworkSwitchToast() {
        // The service and chain are read when the toast is shown, so after a switch the toast
        // names the new ones.
        val text = getString(
            R.string.pn_aa_switch_network,
            ParticleNetwork.getAAService().iaaProvider.uiDisplayName,
            ParticleNetwork.getChainInfo().fullname
        )
        ToastyUtil.showSuccess(text)
    }
}
