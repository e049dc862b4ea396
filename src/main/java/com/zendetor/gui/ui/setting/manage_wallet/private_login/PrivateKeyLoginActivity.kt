/*
 * Screen for importing a wallet from a typed secret into either the EVM or the Solana adapter.
 * initView decides the chain from, in order, the intent extra, the global
 * ParticleWallet.supportChainType, and the current chain; AA mode then forces EVM over all of
 * these. The isEvm flag is shared state: it picks which adapter the adapter getter returns and
 * which header is shown, and the chain-select result callback can change it later. Text watchers,
 * click handlers and coroutine tasks are all given this activity so they can reach its binding and
 * methods.
 */
package com.zendetor.gui.ui.setting.manage_wallet.private_login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import coil.load

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.connect.common.ILocalAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.utils.isHexStr
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ImportWalletClickHandler
import com.zendetor.gui.ImportWalletTask
import com.zendetor.gui.OpenChainSelectClick
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.PrivateKeyLoginBinding
import com.zendetor.gui.PrivateKeyLoginRevealTask
import com.zendetor.gui.PrivateKeyWatcher
import com.zendetor.gui.R
import com.zendetor.gui.ResumeTask
import com.zendetor.gui.SupportChainType
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.WalletNameWatcher
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import com.ixririo.adapter.SolanaConnectAdapter

import kotlinx.coroutines.launch

import network.particle.chains.ChainInfo

class PrivateKeyLoginActivity :
    BaseActivity<PrivateKeyLoginBinding>(R.layout.pn_activity_private_key_login) {

    /**
     * Resolved on every read from the current isEvm, so a later chain change switches adapters;
     * first throws NoSuchElementException when no adapter of that type is registered.
     */
    val adapter: ILocalAdapter
        get() {
            return if (isEvm) ParticleConnect.adapters.first { it is EVMConnectAdapter }
                    as ILocalAdapter
            else ParticleConnect.adapters.first { it is SolanaConnectAdapter } as ILocalAdapter
        }

    /**
     * Set in initView from ParticleNetwork; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currChainInfo: ChainInfo
    /**
     * Assigned in setObserver; the Activity Result API requires registration before the activity
     * reaches STARTED, so setObserver must run during creation.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Filled only from the intent extra; null means the caller did not fix the chain, so initView
     * falls back to the global setting.
     */
    var supportChainType: SupportChainType? = null

    /**
     * Defaults to EVM and is overwritten by initView and by the chain-select result.
     */
    var isEvm = true
    var isShow = true;

    companion object {
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, PrivateKeyLoginActivity::class.java)
        }

        /**
         * The extra key must match the one initView reads with getSerializableExtra, so
         * SupportChainType travels as a Serializable.
         */
        fun newIntent(activity: Activity, supportChainType: SupportChainType): Intent {
            val intent = Intent(activity, PrivateKeyLoginActivity::class.java)
            intent.putExtra("supportChainType", supportChainType)
            return intent
        }
    }

    /**
     * Only updates the header icon and label; callers set isEvm themselves.
     */
    private fun selectEvm() {
        binding.ivChainIcon.load(ChainInfo.ethereum.icon)
        binding.tvChainName.text = getString(R.string.pn_eth_wallet)
    }

    private fun selectSol() {
        binding.ivChainIcon.load(ChainInfo.solana.icon)
        binding.tvChainName.text = getString(R.string.pn_solana_wallet)
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so the header layout does not shift when
     * the picker is locked.
     */
    private fun hideArrow() {
        binding.ivArrow.visibility = View.INVISIBLE
    }

    /**
     * The dialog is shown before launching; the catch only sees exceptions thrown synchronously by
     * show or launch, because launch returns immediately and failures inside ImportWalletTask
     * surface in the coroutine instead.
     */
    fun importWallet(secret: String) {
        try {
            LoadingDialog.show(this)
            lifecycleScope.launch(block = ImportWalletTask(secret, this@PrivateKeyLoginActivity))

        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastyUtil.showError(ex.message ?: ex.toString())
        }
    }

    override fun initView() {
        super.initView()
        currChainInfo = ParticleNetwork.getChainInfo()
        // The cast throws ClassCastException if a different Serializable was stored under this
        // key.
        intent.getSerializableExtra("supportChainType")?.also {
            supportChainType = it as SupportChainType
        }
        // An explicit extra wins. EVM and SOL lock the picker by disabling the row and hiding its
        // arrow; any other type shows EVM but leaves the picker usable.
        if (supportChainType != null) {
            when (supportChainType!!) {
                SupportChainType.EVM -> {
                    selectEvm()
                    hideArrow()
                    isEvm = true
                    binding.rlChooseNetwork.isEnabled = false
                }
                SupportChainType.SOL -> {
                    selectSol()
                    hideArrow()
                    isEvm = false
                    binding.rlChooseNetwork.isEnabled = false
                }
                else -> {
                    selectEvm()
                    isEvm = true
                }
            }
        } else {
            // Without an extra, the global type decides. For any other type the current chain
            // decides, e.g. a non-EVM current chain gives the Solana header, isEvm false and an
            // unlocked picker.
            when (ParticleWallet.supportChainType) {
                SupportChainType.EVM -> {
                    selectEvm()
                    hideArrow()
                    isEvm = true
                    binding.rlChooseNetwork.isEnabled = false
                }
                SupportChainType.SOL -> {
                    selectSol()
                    hideArrow()
                    isEvm = false
                    binding.rlChooseNetwork.isEnabled = false
                }
                else -> {
                    if (currChainInfo.isEvmChain()) {
                        selectEvm()
                        isEvm = true
                    } else {
                        selectSol()
                        isEvm = false
                    }
                }
            }
        }

        // Runs last so AA mode overrides every branch above, always ending on a locked EVM
        // selection.
        if (ParticleNetwork.isAAModeEnable()) {
            isEvm = true
            hideArrow()
            binding.rlChooseNetwork.isEnabled = false
            selectEvm()
        }
    }

    fun initLoginBtnStatus() {
        // Trimmed lengths, so whitespace-only input counts as empty; the !! throws if either
        // EditText returns null text.
        val notEmpty = binding.etWalletName.text!!.trim().length > 0
                && binding.etPrivateKey.text!!.trim().length > 0
        binding.btLogin.isEnabled = notEmpty
        // The button is both disabled and dimmed to 0.4 alpha until both fields have content.
        if (notEmpty) {
            binding.btLogin.alpha = 1f
        } else {
            binding.btLogin.alpha = 0.4f
        }
    }


    fun hiddenBottom() {
        binding.btLogin.visibility = View.GONE
        binding.llBottom.visibility = View.GONE
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.rlChooseNetwork.setSafeOnClickListener(OpenChainSelectClick(this@PrivateKeyLoginActivity))
        binding.btLogin.setSafeOnClickListener(ImportWalletClickHandler(this@PrivateKeyLoginActivity))
        binding.etWalletName.addTextChangedListener(WalletNameWatcher(this@PrivateKeyLoginActivity))
        binding.etPrivateKey.addTextChangedListener(PrivateKeyWatcher(this@PrivateKeyLoginActivity))
        // Called once here so the button starts in the correct state before any text change fires
        // the watchers.
        initLoginBtnStatus()
        // The card outline takes the theme accent colour while its field has focus and is cleared
        // on blur.
        binding.etPrivateKey.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.cvPrivateKey.strokeColor = PnThemeUtils
                    .getThemeColor(this@PrivateKeyLoginActivity, network.particle.theme.R.attr.pnAccent)
            } else {
                binding.cvPrivateKey.strokeColor = Color.TRANSPARENT
            }
        }
        binding.etWalletName.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.cvWalletName.strokeColor = PnThemeUtils
                    .getThemeColor(this@PrivateKeyLoginActivity, network.particle.theme.R.attr.pnAccent)
            } else {
                binding.cvWalletName.strokeColor = Color.TRANSPARENT
            }
        }
    }

    override fun setObserver() {
        super.setObserver()
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data!!.also {
                    // A missing extra reads as false, so a result without it selects Solana;
                    // result.data!! throws if RESULT_OK arrives with no Intent.
                    this.isEvm = it.getBooleanExtra(
                        "PRIVATE_KEY_LOGIN_CHAIN_ISEVM",
                        false,
                    )
                    if (this.isEvm) {
                        selectEvm()
                    } else {
                        selectSol()
                    }
                }
            }
        }
        // Hide the bottom bar while the soft keyboard is open
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            LogUtils.d("KeyboardUtils", "isShow:" + isShow)
            // A keyboard height of 0 means the keyboard has closed, so the bottom bar is restored;
            // any other height hides it.
            if (height == 0) {
                showBottom()
            } else {
                isShow = true
                hiddenBottom()
            }
        }
    }

    fun showBottom() {
        // The bottom bar is restored through a coroutine that invokes PrivateKeyLoginRevealTask,
        // rather than by setting visibility directly as hiddenBottom does.
        lifecycleScope.launch { PrivateKeyLoginRevealTask(this@PrivateKeyLoginActivity)() }
    }

    suspend fun syncSmartAddress(eoaAddress: String) {
        // This is a no-op outside AA mode. In AA mode it collects the addresses of every stored
        // wallet whose address is a hex string and passes them all to the AA service in one call.
        if (!ParticleNetwork.isAAModeEnable()) return
        val list = DBService.walletInfoDao.getAllWallets().filter {
            WalletAddressUtils.getAddressForWallet(it).isHexStr()
        }.map {
            WalletAddressUtils.getAddressForWallet(it)
        }
        ParticleNetwork.getAAService().getAllProvidersSmartAccounts(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the soft-input listener registered in setObserver.
        KeyboardUtils.unregisterSoftInputChangedListener(this.window)
    }

    override fun onResume() {
        super.onResume()
        // ResumeTask is launched on every resume, not only on the first creation.
        lifecycleScope.launch(block = ResumeTask(this@PrivateKeyLoginActivity))
    }
}
