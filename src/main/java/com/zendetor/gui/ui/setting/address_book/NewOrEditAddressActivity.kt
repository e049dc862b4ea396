/*
 * Provides a form to add or edit an address-book entry for the current chain. An ADDRESS_KEY extra
 * switches to edit mode: a is shown and loadAddress is launched for that address, otherwise the
 * form starts blank. updateSaveButton enables the save control only when the address text passes
 * the chain's format check: EthUtils for EVM chains other than Tron, and a base58 pattern for all
 * others. launcherResult is assigned in setObserver, so onScanClicked depends on that having run
 * first. A successful scan result replaces the address text.
 */
package com.zendetor.gui.ui.setting.address_book

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.NewOrEditAddressTextWatcher
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.ConfirmDialog
import com.zendetor.gui.DeleteConfirmCallback
import com.zendetor.gui.EthUtils
import com.zendetor.gui.loadAddress
import com.zendetor.gui.NewAddressBinding
import com.zendetor.gui.R
import com.zendetor.gui.saveAddressInfo
import com.zendetor.gui.TextFieldUtils
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.qr.ScanQrActivity
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class NewOrEditAddressActivity :
    BaseActivity<NewAddressBinding>(R.layout.pn_activity_new_address) {

    internal var isEditMode = false
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Nothing in this class assigns it, so it stays null until other code sets it.
     */
    internal var addressInfo: AddressInfo? = null

    override fun setObserver() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onScanResult(it)
            }
    }

    override fun initView() {
        val address = intent.getStringExtra("ADDRESS_KEY")
        binding.e.load(ChainInfoUtils.getChainIcon(null))
        val chainName = ParticleNetwork.getChainInfo().fullname
        binding.k.text = getString(R.string.pn_address_information, chainName)
        binding.b.hint = getString(R.string.pn_address_information_hint, chainName)
        // TextUtils.isEmpty is true for both null and "", so a missing extra opens add mode.
        if (!TextUtils.isEmpty(address)) {
            isEditMode = true
            binding.l.setText(R.string.pn_edit_address)
            binding.a.visibility = View.VISIBLE
            binding.c.requestFocus()
            lifecycleScope.launch { loadAddress(address, this@NewOrEditAddressActivity) }
        } else {
            isEditMode = false
            binding.a.visibility = View.GONE
            binding.b.requestFocus()
        }
        // fromInit is true so the error view j keeps its layout state before any typing. An empty
        // add-mode field still leaves save disabled here.
        updateSaveButton(true)
    }

    override fun setListeners() {
        binding.d.setOnClickListener(::onBackClicked)
        binding.i.setOnClickListener(::onSaveClicked)
        binding.a.setOnClickListener(::onDeleteClicked)
        binding.f.setOnClickListener(::onScanClicked)
        binding.b.addTextChangedListener(NewOrEditAddressTextWatcher(this))
        binding.b.setOnFocusChangeListener(::onAddressFocusChanged)
        binding.c.setOnFocusChangeListener(::onNameFocusChanged)
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onAddressFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.g.setStrokeColor(
                PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnAccent)
            )
        } else {
            binding.g.setStrokeColor(Color.TRANSPARENT)
        }
    }

    fun onNameFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.h.setStrokeColor(
                PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnAccent)
            )
        } else {
            binding.h.setStrokeColor(Color.TRANSPARENT)
        }
    }

    fun onSaveClicked(view: View) {
        // Empty fields become "" rather than null, so saveAddressInfo always receives strings.
        val address = TextFieldUtils.getTextOrDefault(binding.b, "")
        val name = TextFieldUtils.getTextOrDefault(binding.c, "")
        lifecycleScope.launch { saveAddressInfo(address, name) }
    }

    fun updateSaveButton(fromInit: Boolean) {
        val address = TextFieldUtils.getTextOrDefault(binding.b, "")
        // Tron counts as EVM here but is excluded, so a Tron address is checked against the base58
        // pattern below.
        if (ParticleNetwork.isEvmChain() && !ParticleNetwork.getChainInfo().isTron()) {
            if (EthUtils.isAddress(address)) {
                binding.i.isEnabled = true
                binding.i.alpha = 1f
                // INVISIBLE hides j but keeps its space, so the layout does not shift while
                // typing.
                if (!fromInit) {
                    binding.j.visibility = View.INVISIBLE
                }
            } else {
                binding.i.isEnabled = false
                // A disabled save control is dimmed to 40% opacity.
                binding.i.alpha = 0.4f
                if (!fromInit) {
                    binding.j.visibility = View.VISIBLE
                }
            }
        } else {
            // Base58 address format used by non-EVM chains
            if (Pattern.matches(
                    "^[1-9A-HJ-NP-Za-km-z]{32,44}\$",
                    address
                )
            ) {
                binding.i.isEnabled = true
                binding.i.alpha = 1f
                if (!fromInit) {
                    binding.j.visibility = View.INVISIBLE
                }
            } else {
                binding.i.isEnabled = false
                binding.i.alpha = 0.4f
                if (!fromInit) {
                    binding.j.visibility = View.VISIBLE
                }
            }
        }
    }

    fun onDeleteClicked(view: View) {
        val confirmDialog = ConfirmDialog()
        // The dialog shows only the message. The confirm action is handled by
        // DeleteConfirmCallback, which receives this activity.
        confirmDialog.title = ""
        confirmDialog.message = getString(R.string.pn_delete_confirm)
        confirmDialog.listener = DeleteConfirmCallback(this)
        confirmDialog.show(supportFragmentManager, "")
    }

    fun onScanClicked(view: View) {
        launcherResult.launch(Intent(this, ScanQrActivity::class.java))
    }

    fun onScanResult(activityResult: ActivityResult) {
        // A cancelled scan leaves the field untouched. An OK result without the extra clears the
        // field to "".
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            var address = ""
            if (data != null) {
                address = data.getStringExtra("QR_SCAN_RESULT")?:""
            }
            binding.b.setText(address)
            // The cursor moves to the end of the scanned text, and any earlier error on the field
            // is cleared.
            binding.b.setSelection(address.length)
            binding.b.error = null
        }
    }

    companion object {
        const val defaultCode = 0
    }

}
