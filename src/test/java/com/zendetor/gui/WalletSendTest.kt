/*
 * Drives the wallet's screens under Robolectric, then checks balances, toasts and stored
 * transactions. Each test enters a wallet with kit.enterWallet(), opens WalletMainActivity with
 * it, and moves from screen to screen with kit.next, kit.started, kit.open and kit.returnResult.
 * Asynchronous loads are waited on with kit.await. The kit is started before every test and
 * stopped after it.
 */
package com.zendetor.gui

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.prinoren.app.findText
import com.prinoren.app.latestToast
import com.prinoren.app.readsBeside
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.base.model.ChainType
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending a chosen token from the wallet's main screen to the stand-in's chain, receiving (the address and its QR), and scanning an address to send to. */
@RunWith(RobolectricTestRunner::class)
class WalletSendTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own kit.
     */
    private val kit = WalletKit()
    /**
     * A well-formed 20-byte hex EVM address, used as the receiver in the typed send and the
     * scanned send, and as a rejected address on Solana.
     */
    private val receiver = "0x4444444444444444444444444444444444444444"
    /**
     * A base58 Solana address, typed after the hex receiver has been refused there.
     */
    private val solReceiver = "US517G5965aydkZ46HS38QLi7UQiSojurfbQfKCELFx"
    /**
     * A mixed-case USDT contract address; the comparison that checks the chosen token against it
     * ignores case.
     */
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    /**
     * Opens the main screen of a freshly entered wallet and returns its main fragment's binding;
     * each call opens a new activity.
     */
    private fun walletMain(): FragmentWalletMainBinding =
        kit.fragment<WalletMainFragment>(kit.open(WalletMainActivity::class.java, kit.enterWallet())).binding

    @Test
    fun receiveShowsTheWalletAddressAndItsQrCode() {
        walletMain().e.tap()
        val sheet = kit.fragment<WalletReceiveFragment>(kit.next(WalletReceiverActivity::class.java))
        // The QR binding is looked up from the fragment's root view; the non-null assertion fails
        // the test if that root has none.
        val qr = DataBindingUtil.getBinding<QrCodeBinding>(sheet.requireView())!!
        assertEquals(ParticleNetwork.getAddress(), qr.addressText.text.toString())
        // The supported-network line is the pn_only_support string formatted with the network name
        // "Ethereum".
        assertEquals(kit.app.getString(R.string.pn_only_support, "Ethereum"), qr.supportNetworkText.text.toString())
        // The QR image is drawn asynchronously, so the copy is tapped only once a drawable is set.
        kit.await { qr.ivQr.drawable != null }
        qr.copyButton.tap()
        // The copied text is read back from the first item of the system clipboard's primary clip.
        val clip = kit.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(ParticleNetwork.getAddress(), clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun sendMovesTheChosenTokenToTheTypedAddress() {
        val opened = kit.enterWallet()
        // 2000000000000000000 wei is 2 of the native coin at 18 decimals; with USDT at 6 decimals,
        // 2000000 units are 2 USDT.
        kit.chainBalance(ParticleNetwork.getAddress(), "native", "2000000000000000000")
        kit.chainToken(usdt, "USDT", 6)
        kit.chainBalance(ParticleNetwork.getAddress(), usdt, "2000000")
        val main = kit.open(WalletMainActivity::class.java, opened)
        val screen = kit.openSend(main)
        val send = kit.fragment<WalletEvmSendFragment>(screen)
        val form = DataBindingUtil.getBinding<WalletEvmSendBinding>(send.requireView())!!
        // the token, chosen in the wallet's token list in place of ether
        tap(form.r)
        val request = kit.started(WalletChoiceTokensActivity::class.java.name)
        val choice = kit.open(WalletChoiceTokensActivity::class.java, request)
        val tokens = choice.binding.recyclerView
        // The index is found anew on each call by scanning every row for a view showing USDT,
        // because the rows load after the screen opens.
        val usdtRow = { (0 until tokens.adapter!!.itemCount).first { tokens.row(it).findText("USDT") != null } }
        kit.await { usdtRow() >= 0 }
        tokens.row(usdtRow()).tap()
        // Hands the choice activity's result back to the send screen for the recorded request.
        kit.returnResult(screen, request, choice)
        // The chosen token arrives through the returned result, so the fragment's selection is
        // polled and its address is compared ignoring case.
        kit.await { send.selectedTokenInfo?.tokenInfo?.address.equals(usdt, true) }
        // The symbol view holds a leading space and a closing parenthesis around the symbol, so
        // the exact text is compared.
        assertEquals(" USDT)", form.symbolText.text.toString())
        // no address yet
        tap(form.o)
        // With nothing typed, the empty-address message is expected rather than the format
        // message.
        assertEquals(kit.app.getString(R.string.pn_address_is_empty), form.d.error.toString())
        form.d.setText("0x12345")
        form.e.setText("0.5")
        tap(form.o)
        // "0x12345" has the hex prefix but too few digits, so it fails as incorrect rather than
        // empty.
        assertEquals(kit.app.getString(R.string.pn_address_incorrect), form.d.error.toString())
        // more than the wallet holds
        form.d.setText(receiver)
        // 3 USDT against a balance of 2 USDT must produce the insufficient-amount error.
        form.e.setText("3")
        // Waits for a non-zero gas limit and a selected token, so the estimate has finished before
        // the total is read.
        kit.await { send.gasLimit != 0 && send.selectedTokenInfo != null }
        kit.await { form.E.text.isNotEmpty() }
        form.E.readsBeside(kit.app.getString(R.string.contract_total))
        tap(form.o)
        assertEquals(kit.app.getString(R.string.pn_amount_insufficient), form.e.error.toString())
        // 0.5 USDT is 500000 units at 6 decimals, which is what the receiver's USDT balance must
        // equal.
        form.e.setText("0.5")
        tap(form.o)
        kit.await { kit.balance(receiver, usdt) > BigInteger.ZERO }
        assertEquals(BigInteger("500000"), kit.balance(receiver, usdt))
        // The receiver's native balance staying zero shows that only the token moved.
        assertEquals(BigInteger.ZERO, kit.balance(receiver))
        // The send screen finishes on success, and the success toast is read after that.
        kit.await { screen.isFinishing }
        assertEquals(kit.app.getString(R.string.pn_success), latestToast())
        // the send's row of the Activity tab opens its detail, with the amount that moved and the fee the send offered
        kit.resume(main)
        val header = kit.fragment<WalletMainFragment>(main).binding
        kit.tab(header.v, header.B, main.getString(R.string.particle_tab_activity))
        val list = kit.fragment<WalletActivityFragment>(main).binding.rvTrans
        // Exactly one row is expected: the send that was just made.
        kit.await { list.adapter!!.itemCount == 1 }
        list.row(0).tap()
        val detail = kit.next(WalletTokenTransDetailEvmActivity::class.java)
        // The first change row shows the moved amount with a minus sign, because it left the
        // wallet.
        assertEquals("-0.5 USDT", detail.binding.rvChanges.row(0).findViewById<TextView>(R.id.tvTransUIAmount).text.toString())
        // The first stored transaction is the one the send submitted; its gasLimit and
        // maxFeePerGas are kept as 0x-prefixed hex strings.
        val sent = kit.server.store.table("chain_transactions").first()
        // The fee is gasLimit times maxFeePerGas, each parsed in base 16 after dropping 0x. For
        // example, 0x5208 (21000) times 0x3b9aca00 (1000000000) gives 21000000000000 wei.
        val fee = sent.get("gasLimit").asString.removePrefix("0x").toBigInteger(16) * sent.get("maxFeePerGas").asString.removePrefix("0x").toBigInteger(16)
        // The product is turned back into 0x-prefixed hex for formatBalance, and " ETH" is
        // appended to match the shown fee text.
        assertEquals(AmountFormatUtils.formatBalance("0x" + fee.toString(16)) + " ETH", detail.binding.tvFees.text.toString())
        // each beside its name: the fee, and the sender's address
        detail.binding.tvFees.readsBeside(detail.getString(R.string.pn_network_fee))
        detail.binding.tvFromAddress.readsBeside(detail.binding.tvFromLabel.text.toString())
    }

    @Test
    fun scannedAddressOpensTheSendFormWithIt() {
        val home = kit.fragment<WalletMainFragment>(kit.open(WalletMainActivity::class.java, kit.enterWallet()))
        DataBindingUtil.getBinding<FragmentWalletMainBinding>(home.requireView())!!.n.tap()
        val request = kit.started(ScanQrActivity::class.java.name)
        val scanner = kit.open(ScanQrActivity::class.java, request)
        // a code that is neither an address nor a WalletConnect link
        scanner.codeScanner.decodeCallback!!.onDecoded(Result("hello", null, null, BarcodeFormat.QR_CODE))
        // The rejected code shows a scan-error toast; the wait ends when that toast is the latest
        // one.
        kit.await { latestToast() == kit.app.getString(R.string.pn_qr_scan_error) }
        // A rejected code leaves the scanner open for another scan.
        assertFalse(scanner.isFinishing)
        // An EIP-681 style URI: the address follows the ethereum: scheme and a chain id follows @.
        scanner.codeScanner.decodeCallback!!.onDecoded(Result("ethereum:$receiver@1", null, null, BarcodeFormat.QR_CODE))
        kit.returnResult(home.requireActivity(), request, scanner)
        val send = kit.fragment<WalletEvmSendFragment>(kit.next(WalletSendActivity::class.java))
        // The text shown equals the bare receiver, without the scheme or the chain suffix.
        assertEquals(receiver, DataBindingUtil.getBinding<WalletEvmSendBinding>(send.requireView())!!.d.text.toString())
    }

    @Test
    fun sendMovesSolOnSolana() {
        val opened = kit.enterWallet()
        val main = kit.open(WalletMainActivity::class.java, opened)
        val home = kit.fragment<WalletMainFragment>(main)
        // the user's Solana account, made at sign-in, holds 3 SOL
        val address = ParticleNetwork.getUserInfo()!!.getWallet(ChainType.Solana)!!.publicAddress
        // The balance row is written directly into the server store's chain_balances table, keyed
        // by chain id, address and token. The amount is in lamports: 3_000_000_000 is 3 SOL at 9
        // decimals.
        kit.server.store.table("chain_balances").add(com.google.gson.JsonObject().apply {
            addProperty("chainId", 101)
            addProperty("address", address)
            addProperty("token", "native")
            addProperty("amount", 3_000_000_000L)
        })
        // The switch to Solana is confirmed through the chain id. After it, the wallet address
        // must be the user's Solana account.
        kit.pickChain(main, "Solana")
        kit.await { ParticleNetwork.getChainId() == 101L }
        assertEquals(address, ParticleWallet.getWalletAddress())
        val send = kit.fragment<WalletSolSendFragment>(kit.openSend(main))
        // an EVM address is no Solana address
        send.binding.etAddress.setText(receiver)
        send.binding.etSendAmount.setText("1")
        tap(send.binding.mcvSend)
        // The hex EVM address fails Solana address validation, so the error is set and no transfer
        // is made.
        assertEquals(kit.app.getString(R.string.pn_address_incorrect), send.binding.etAddress.error.toString())
        send.binding.etAddress.setText(solReceiver)
        // 1.5 SOL is 1500000000 lamports.
        send.binding.etSendAmount.setText("1.5")
        tap(send.binding.mcvSend)
        kit.await { kit.balance(solReceiver, chainId = 101) > BigInteger.ZERO }
        assertEquals(BigInteger("1500000000"), kit.balance(solReceiver, chainId = 101))
        // The sender is left with 3000000000 − 1500000000 = 1500000000 lamports.
        assertEquals(BigInteger("1500000000"), kit.balance(address, chainId = 101))
    }


}
