package com.zendetor.gui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import coil.result
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prinoren.app.findText
import com.prinoren.app.latestToast
import com.prinoren.app.onFirstScreen
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import com.zendetor.base.model.ChainType
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletNFTSFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The wallet's NFTs, as the chain lists them for its address, and one NFT's detail; whether suspicious NFTs show; sending one (ERC-721, part of an ERC-1155, on Solana). */
@RunWith(RobolectricTestRunner::class)
class WalletNftTest {
    private val kit = WalletKit()
    private val contract = "0x2222222222222222222222222222222222222222"
    private val receiver = "0x4444444444444444444444444444444444444444"
    private val solMint = "NFTMint111111111111111111111111111111111111"
    private val solReceiver = "US517G5965aydkZ46HS38QLi7UQiSojurfbQfKCELFx"

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun nftGridOpensTheDetailOfTheTappedNft() {
        val opened = kit.enterWallet()
        val address = ParticleNetwork.getAddress()
        // its picture, one the stand-in serves
        nft(address, "7", "Blue Fox", "A fox in blue", "colour" to "blue", image = kit.server.root() + "/uniex/avatar/default.png")
        nft(address, "8", "Red Fox", "")
        // another holder's NFT isn't the wallet's
        nft("0x3333333333333333333333333333333333333333", "9", "Green Fox", "")
        val main = kit.open(WalletMainActivity::class.java, opened)
        val grid = DataBindingUtil.getBinding<WalletNFTSFragmentBinding>(kit.fragment<WalletNFTSFragment>(main).requireView())!!.rvNft
        kit.await { grid.adapter!!.itemCount == 2 }
        nftTab(main)
        // the tile's name reads under its picture, not hidden by it
        val tile = DataBindingUtil.getBinding<NftItemBinding>(grid.row(0))!!
        val tileName = tile.rlItem.findText("Blue Fox")!!
        assertTrue(tileName.onFirstScreen())
        assertTrue(tileName.top >= tile.ivIcon.bottom)
        // the detail draws its model on every frame: frames come with the clock, as on a device
        ShadowChoreographer.setPaused(true)
        tile.rlItem.tap()
        val detail = kit.next(WalletNftDetailActivity::class.java)
        val fragment = kit.fragment<EvmWalletNftDetailFragment>(detail)
        val binding = DataBindingUtil.getBinding<NftDetailBinding>(fragment.requireView())!!
        kit.await { binding.tvNftName.text.toString() == "Blue Fox" }
        assertEquals(contract, binding.tvContractAddress.text.toString())
        assertEquals("7", binding.tvTokenId.text.toString())
        // the standard, the count held (an ERC-721 is held whole: one, not "null") and the chain, each under its word
        under(R.string.pn_token_standard, (binding as NftDetailBinding2).tvStandardBottom, "ERC721")
        under(R.string.total_quantity, binding.tvBalance, "1")
        under(R.string.pn_network, binding.tvName, "Ethereum")
        assertEquals(1, binding.rvAttributes.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.tvDescription.visibility)
        // the picture drawn is the one fetched, in the placeholder's place; the send's ring waits for a send
        kit.await { binding.ivNFT.result?.request?.data is Drawable && binding.ivNFT.isShown }
        assertFalse(binding.progressBar.isShown)
        // the picture stands in its card, uncovered, the back arrow and the explorer's icon over it
        pictureInItsCard(binding.ivNFT, binding.mcvNFT, binding.btBack, binding.btQuery)
    }

    /** [picture] is on the first screen inside [card], drawn on top at its centre, and each of [over] is drawn on top of it. */
    private fun pictureInItsCard(picture: ImageView, card: View, vararg over: View) {
        assertTrue(picture.onFirstScreen())
        assertSame(card, picture.parent)
        for (view in listOf(picture) + over) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertSame(view, view.rootView.drawnAt(at[0] + view.width / 2f, at[1] + view.height / 2f))
        }
    }

    /** The view whose drawing shows at this point of the window: the topmost, deepest one drawing something, as the window orders them (by elevation, then in order). */
    private fun View.drawnAt(x: Float, y: Float): View? {
        if (visibility != View.VISIBLE) return null
        if (this is ViewGroup) for (child in (0 until childCount).map(::getChildAt).sortedBy { it.z }.reversed()) {
            val cx = x + scrollX - child.left - child.translationX
            val cy = y + scrollY - child.top - child.translationY
            if (cx >= 0 && cy >= 0 && cx < child.width && cy < child.height) child.drawnAt(cx, cy)?.let { return it }
        }
        val draws = background != null || (this is ImageView && drawable != null) || (this is TextView && text.isNotEmpty())
        return if (draws) this else null
    }

    /** [value] reads [text] and is shown right under the word [word], in line with it. */
    private fun under(word: Int, value: TextView, text: String) = kit.await {
        val label = value.rootView.findText(kit.app.getString(word))!!
        assertEquals(text, value.text.toString())
        assertTrue(value.isShown && label.isShown)
        assertEquals(label.parent, value.parent)
        assertEquals(label.bottom to label.left, value.top to value.left)
        true
    }

    @Test
    fun suspiciousNftsShowTheirOwnImageOnlyOnceNoLongerHidden() {
        val opened = kit.enterWallet()
        nft(ParticleNetwork.getAddress(), "7", "Blue Fox", "", scam = 1)
        val wallet = kit.open(WalletMainActivity::class.java, opened)
        val main = kit.fragment<WalletMainFragment>(wallet)
        val grid = DataBindingUtil.getBinding<WalletNFTSFragmentBinding>(kit.fragment<WalletNFTSFragment>(wallet).requireView())!!.rvNft
        // the image the grid's row asked for
        val image = { DataBindingUtil.getBinding<BaseNftItemBinding>(grid.row(0))!!.ivIcon.result?.request?.data }
        // a suspicious NFT shows the warning image, as the wallet hides suspicious NFTs at first
        kit.await { grid.adapter!!.itemCount == 1 && image() == R.drawable.pn_ic_nft_scam }
        main.binding.v.touchables.filterIsInstance<TextView>().single { it.text == wallet.getString(R.string.particle_tab_nfts) }.tap()
        tap(main.binding.j)
        val manage = kit.next(WalletNftManageActivity::class.java)
        assertTrue(manage.window.decorView.findText(manage.getString(R.string.pn_manage_nfts))!!.isShown)
        assertTrue(manage.binding.suspiciousNftSwitch.switchState)
        tap(toggle(manage, manage.getString(R.string.pn_hide_suspicious_nfts)))
        assertFalse(manage.binding.suspiciousNftSwitch.switchState)
        manage.binding.closeButton.tap()
        assertTrue(manage.isFinishing)
        kit.resume(wallet)
        kit.await { grid.adapter!!.itemCount == 1 && image() == "nft7.png" }
    }

    @Test
    fun sendMovesTheNftToTheTypedAddress() {
        val (detail, send, form) = openSend { nft(it, "7", "Blue Fox", "") }
        assertEquals(kit.app.getString(R.string.pn_max) + ":1", form.tvMaxBalance.text.toString())
        // the NFT sent: its picture in its card under the back arrow, its name under it
        kit.await { form.ivNFT.drawable != null }
        pictureInItsCard(form.ivNFT, form.mcvNFT, form.headerBack)
        val name = (form as NftDetailSendBindingImpl).tvNftName
        assertEquals("Blue Fox", name.text.toString())
        assertTrue(name.onFirstScreen() && name.top >= form.mcvNFT.bottom)
        form.etAddress.tap()
        form.etAddress.setText(receiver)
        // the fee is estimated for the typed receiver
        kit.await { send.tokenAmount != 0 }
        form.etAddress.setText("0x12345")
        tap(form.mcvSend)
        assertEquals(kit.app.getString(R.string.pn_address_incorrect), form.etAddress.error.toString())
        form.etAddress.setText(receiver)
        tap(form.mcvSend)
        kit.await { holder("7") == receiver }
        kit.await { latestToast() == kit.app.getString(R.string.pn_success) }
        // both the send screen and the detail close on the wallet
        kit.await { send.requireActivity().isFinishing && detail.requireActivity().isFinishing }
    }

    @Test
    fun sendingPartOfAnErc1155LeavesTheRestWithItsHolder() {
        val (_, send, form) = openSend { nft(it, "9", "Fox Badge", "", balance = 5) }
        form.etAddress.setText(receiver)
        kit.await { send.tokenAmount != 0 }
        // a semi-fungible NFT needs the count to send
        tap(form.mcvSend)
        assertEquals(kit.app.getString(R.string.pn_amount_is_empty), form.etAmount.error.toString())
        form.etAmount.tap()
        form.etAmount.setText("2")
        tap(form.mcvSend)
        kit.await { latestToast() == kit.app.getString(R.string.pn_success) }
        val held = kit.server.store.table("chain_nfts").associate { it.get("owner").asString.lowercase() to it.get("tokenBalance").asInt }
        assertEquals(mapOf(ParticleNetwork.getAddress().lowercase() to 3, receiver to 2), held)
    }

    /** From the app's start: the wallet holding what [hold] gives its address, its one NFT's detail, and its send screen. */
    private fun openSend(hold: (String) -> Unit): Triple<EvmWalletNftDetailFragment, EvmWalletNftDetailSendFragment, NftDetailSendBinding> {
        val opened = kit.enterWallet()
        hold(ParticleNetwork.getAddress())
        kit.chainBalance(ParticleNetwork.getAddress(), "native", "1000000000000000000")
        val main = kit.open(WalletMainActivity::class.java, opened)
        val grid = DataBindingUtil.getBinding<WalletNFTSFragmentBinding>(kit.fragment<WalletNFTSFragment>(main).requireView())!!.rvNft
        kit.await { grid.adapter!!.itemCount == 1 }
        nftTab(main)
        ShadowChoreographer.setPaused(true)
        DataBindingUtil.getBinding<NftItemBinding>(grid.row(0))!!.rlItem.tap()
        val detail = kit.fragment<EvmWalletNftDetailFragment>(kit.next(WalletNftDetailActivity::class.java))
        val card = DataBindingUtil.getBinding<NftDetailBinding>(detail.requireView()) as NftDetailBinding2
        kit.await { card.tvNftName.text.isNotEmpty() }
        card.cardView.tap()
        val send = kit.fragment<EvmWalletNftDetailSendFragment>(kit.next(EvmWalletNftDetailSendActivity::class.java))
        kit.await { send.nftInfo != null }
        return Triple(detail, send, DataBindingUtil.getBinding<NftDetailSendBinding>(send.requireView())!!)
    }

    @Test
    fun sendMovesASolanaNftToTheTypedAddress() {
        val opened = kit.enterWallet()
        val main = kit.open(WalletMainActivity::class.java, opened)
        // the user's Solana account holds an NFT and the SOL for its fee
        val address = ParticleNetwork.getUserInfo()!!.getWallet(ChainType.Solana)!!.publicAddress
        kit.server.store.table("chain_balances").add(JsonObject().apply {
            addProperty("chainId", 101)
            addProperty("address", address)
            addProperty("token", "native")
            addProperty("amount", 1_000_000_000L)
        })
        nft(address, "1", "Sun Cat", "", mint = solMint, chainId = 101)
        kit.pickChain(main, "Solana")
        // the new chain's NFT page takes the first chain's place
        val grid = { kit.fragments(main.supportFragmentManager.fragments).filterIsInstance<WalletNFTSFragment>().last { it.view != null }
            .let { DataBindingUtil.getBinding<WalletNFTSFragmentBinding>(it.requireView())!!.rvNft } }
        kit.await { grid().adapter!!.itemCount == 1 }
        nftTab(main)
        ShadowChoreographer.setPaused(true)
        DataBindingUtil.getBinding<NftItemBinding>(grid().row(0))!!.rlItem.tap()
        val detail = kit.fragment<SolWalletNftDetailFragment>(kit.next(WalletNftDetailActivity::class.java))
        kit.await { detail.nftInfo != null }
        (DataBindingUtil.getBinding<FragmentNftDetailSolBinding>(detail.requireView()) as FragmentNftDetailSolBindingImpl).sendCard.tap()
        val send = kit.fragment<SolWalletNftDetailSendFragment>(kit.next(SolWalletNftDetailSendActivity::class.java))
        val form = DataBindingUtil.getBinding<SolNftSendBinding>(send.requireView())!!
        // an EVM address is no Solana address
        form.etAddress.setText(receiver)
        form.btnSend.tap()
        assertEquals(kit.app.getString(R.string.pn_address_incorrect), latestToast())
        form.etAddress.setText(solReceiver)
        form.btnSend.tap()
        kit.await { latestToast() == kit.app.getString(R.string.pn_send_success) }
        assertEquals(solReceiver, holder("1"))
        kit.await { send.requireActivity().isFinishing && detail.requireActivity().isFinishing }
    }

    /** The wallet's NFTs tab, tapped: its page comes into view. */
    private fun nftTab(main: WalletMainActivity) =
        kit.fragment<WalletMainFragment>(main).binding.let { kit.tab(it.v, it.B, main.getString(R.string.particle_tab_nfts)) }

    private fun holder(tokenId: String) =
        kit.server.store.table("chain_nfts").single { it.get("tokenId").asString == tokenId }.get("owner").asString

    private fun nft(owner: String, tokenId: String, name: String, description: String, vararg traits: Pair<String, String>, scam: Int = 0, mint: String = contract, chainId: Long = 1, balance: Int? = null, image: String = "nft$tokenId.png") {
        kit.server.store.table("chain_nfts").add(JsonObject().apply {
            addProperty("chainId", chainId)
            addProperty("owner", owner)
            addProperty("mint", mint)
            addProperty("tokenId", tokenId)
            addProperty("nftName", name)
            addProperty("symbol", "FOX")
            addProperty("image", image)
            addProperty("isScam", scam)
            // an ERC-1155's count held
            balance?.let { addProperty("isSemiFungible", true); addProperty("tokenBalance", it) }
            add("evmData", JsonObject().apply {
                addProperty("name", name)
                addProperty("description", description)
                add("attributes", JsonArray().apply {
                    traits.forEach { (type, value) -> add(JsonObject().apply { addProperty("trait_type", type); addProperty("value", value) }) }
                })
            })
        })
    }
}
