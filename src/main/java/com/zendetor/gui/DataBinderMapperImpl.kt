/*
 * Resolves layout ids and root tags to binding objects for the data-binding runtime. getDataBinder
 * switches on the layout id and builds a fresh binding over the given root view on each call, so
 * nothing is cached or shared between calls. The array overload accepts only a single root and
 * delegates to it. getLayoutId works in the other direction: it turns a root tag into a layout id
 * through reflection on R.layout, and falls back to 0 whenever the tag or field cannot be
 * resolved.
 */
package com.zendetor.gui

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zendetor.auth.databinding.AcFragmentForgotPaymentpwdBindingImpl

/**
 * Maps each data-binding layout of the wallet to its binding class, as the data-binding compiler's mapper does:
 * DataBindingUtil.setContentView/inflate/bind ask it for the binding of a layout id.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Each branch constructs a new binding. The shown Impl constructors map the tagged views and
     * request a first rebind, so two calls for one root give two bindings over the same views. An
     * id that is not listed returns null rather than throwing.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // This is the one binding class imported from com.zendetor.auth.databinding; the other
            // unqualified classes in this when resolve in this package.
            R.layout.ac_fragment_forgot_paymentpwd -> AcFragmentForgotPaymentpwdBindingImpl(component, view)
            R.layout.item -> ItemBindingImpl(component, view)
            // Several branches, like this one, build classes without the Impl suffix. The when
            // only needs each to be a ViewDataBinding with a (DataBindingComponent?, View)
            // constructor.
            R.layout.item_action -> TokenItemBinding3(component, view)
            R.layout.item_section -> TokenItemBinding4(component, view)
            R.layout.item_token -> ItemTokenBindingImpl(component, view)
            R.layout.item_token2 -> TokenInfoJoinBinding(component, view)
            R.layout.item_token_rate -> TokenInfoItemBinding(component, view)
            R.layout.item_trans_info -> ItemTransInfoBindingImpl(component, view)
            R.layout.pn_activity_add_custom_token -> AddCustomTokenBindingImpl(component, view)
            R.layout.pn_activity_address_book -> AddressBookBinding2Impl(component, view)
            R.layout.pn_activity_appearence -> AppearenceBindingImpl(component, view)
            R.layout.pn_activity_bridge -> PNBridgeBindingImpl(component, view)
            R.layout.pn_activity_bridge_history -> PnActivityBridgeHistoryBindingImpl(component, view)
            R.layout.pn_activity_bridge_history_detail -> PnActivityBridgeHistoryDetailBindingImpl(component, view)
            // DAppSearchBindingImpl reads seven slots and treats slot 6 as the included empty
            // state, so this layout must keep that tag layout for the class to bind.
            R.layout.pn_activity_browser_search -> DAppSearchBindingImpl(component, view)
            R.layout.pn_activity_common_dialog -> CommonDialogBindingImpl(component, view)
            R.layout.pn_activity_connected_site -> ConnectedSiteBindingImpl(component, view)
            R.layout.pn_activity_currency -> CurrencyUnitBindingImpl(component, view)
            R.layout.pn_activity_experimental -> ExperimentalActivityBindingImpl(component, view)
            R.layout.pn_activity_fragment_container_wallet_main -> PnActivityFragmentContainerWalletMainBindingImpl(component, view)
            R.layout.pn_activity_hidden_token -> HiddenTokenBindingImpl(component, view)
            R.layout.pn_activity_language -> LanguageActivityBindingImpl(component, view)
            R.layout.pn_activity_manage_wallet -> ManageWalletBindingImpl(component, view)
            R.layout.pn_activity_new_address -> NewAddressBindingImpl(component, view)
            R.layout.pn_activity_private_key_login -> PrivateKeyLoginBindingImpl(component, view)
            R.layout.pn_activity_private_key_login_select_chain -> PrivateKeyLoginSelectChainBindingImpl(component, view)
            R.layout.pn_activity_scan_qr -> ScanQrBindingImpl(component, view)
            R.layout.pn_activity_set_gas -> GasSettingBindingImpl(component, view)
            R.layout.pn_activity_setting -> SettingActivityBindingImpl(component, view)
            R.layout.pn_activity_swap -> PnActivitySwapBindingImpl(component, view)
            R.layout.pn_activity_token_choice -> PnActivityTokenChoiceBindingImpl(component, view)
            R.layout.pn_activity_wallet_choice_tokens -> WalletChoiceTokensBindingImpl(component, view)
            R.layout.pn_activity_wallet_main -> WalletMainActivityBindingImpl(component, view)
            // This layout and pn_batch_send_choice_activity both yield ActivityBindingImpl. That
            // class therefore receives roots from two layouts, and a caller cannot tell the two
            // apart by binding type.
            R.layout.pn_activity_wallet_nft_detail -> ActivityBindingImpl(component, view)
            R.layout.pn_activity_wallet_nft_manage -> WalletNftManageBindingImpl(component, view)
            R.layout.pn_activity_wallet_search_tokens -> WalletSearchTokensBindingImpl(component, view)
            R.layout.pn_activity_wallet_send -> WalletSendBindingImpl(component, view)
            R.layout.pn_activity_wallet_token_detail -> WalletTokenDetailBindingImpl(component, view)
            R.layout.pn_activity_wallet_token_trans_detail -> WalletTokenTransDetailBindingImpl(component, view)
            R.layout.pn_activity_wallet_token_trans_detail_evm -> ActivityTransDetailEvmBindingImpl(component, view)
            R.layout.pn_batch_operate_confirm_activity -> BatchSendConfirmBindingImpl(component, view)
            R.layout.pn_batch_send_choice_activity -> ActivityBindingImpl(component, view)
            R.layout.pn_batch_send_nft_choice_fragment -> BatchSendNftChoiceBindingImpl(component, view)
            R.layout.pn_batch_send_token_choice_fragment -> BatchSendTokenChoiceBindingImpl(component, view)
            // DialogDisconnectBindingImpl casts slot 4 to TextView, so this layout must keep a
            // TextView tagged binding_4.
            R.layout.pn_dialog_disconnect -> DialogDisconnectBindingImpl(component, view)
            R.layout.pn_dialog_fragment_token_opt -> TokenOptDialogBindingImpl(component, view)
            R.layout.pn_dialog_new_address -> NewAddressDialogBindingImpl(component, view)
            R.layout.pn_dialog_normal -> PnDialogNormalBindingImpl(component, view)
            R.layout.pn_fragment_aafee_choice -> AaFeeChoiceBindingImpl(component, view)
            R.layout.pn_fragment_add_wallet -> FragmentAddWalletBindingImpl(component, view)
            R.layout.pn_fragment_add_wallet_choose -> AddWalletChooseBindingImpl(component, view)
            R.layout.pn_fragment_address_book -> AddressBookBindingImpl(component, view)
            R.layout.pn_fragment_address_wallet -> AddressBookWalletBindingImpl(component, view)
            R.layout.pn_fragment_chain_change -> SwitchBindingImpl(component, view)
            R.layout.pn_fragment_change_wallet_name_edit -> FragmentChangeWalletNameEditBindingImpl(component, view)
            R.layout.pn_fragment_connect_approve -> FragmentConnectApproveBindingImpl(component, view)
            R.layout.pn_fragment_connect_second_adapter -> FragmentConnectSecondAdapterBindingImpl(component, view)
            R.layout.pn_fragment_connect_switch_chain -> SwitchChainBindingImpl(component, view)
            R.layout.pn_fragment_deep_browser -> DAppBrowserBindingImpl(component, view)
            // DeletePrivateKeyConfirmBindingImpl reads slots 1 to 3 as plain views, so any view
            // type works for those three tags.
            R.layout.pn_fragment_delete_private_key_confirm -> DeletePrivateKeyConfirmBindingImpl(component, view)
            R.layout.pn_fragment_export_private_key -> CopyAddressBindingImpl(component, view)
            R.layout.pn_fragment_login_opt -> LoginOptBindingImpl(component, view)
            R.layout.pn_fragment_swap_choice_dialog -> SlippageDialogBindingImpl(component, view)
            R.layout.pn_fragment_swap_confirm_dialog -> PnFragmentSwapConfirmDialogBindingImpl(component, view)
            R.layout.pn_fragment_swap_tips_dialog -> SwapTipsBindingImpl(component, view)
            R.layout.pn_fragment_transaction_submitted_dialog -> TransactionSubmittedDialogBindingImpl(component, view)
            R.layout.pn_fragment_wallet_activity -> WalletActivityFragmentBindingImpl(component, view)
            R.layout.pn_fragment_wallet_connect_qr -> WalletConnectQrBindingImpl(component, view)
            R.layout.pn_fragment_wallet_connect_tab -> FragmentWalletConnectTabBindingImpl(component, view)
            R.layout.pn_fragment_wallet_evm_send -> WalletEvmSendBindingImpl(component, view)
            R.layout.pn_fragment_wallet_main -> FragmentWalletMainBindingImpl(component, view)
            R.layout.pn_fragment_wallet_nft_detail_evm -> NftDetailBinding2(component, view)
            R.layout.pn_fragment_wallet_nft_detail_send_evm -> NftDetailSendBindingImpl(component, view)
            R.layout.pn_fragment_wallet_nft_detail_send_sol -> SolNftSendBindingImpl(component, view)
            R.layout.pn_fragment_wallet_nft_detail_sol -> FragmentNftDetailSolBindingImpl(component, view)
            R.layout.pn_fragment_wallet_nfts -> WalletNFTSFragmentBindingImpl(component, view)
            R.layout.pn_fragment_wallet_options -> WalletOptionsBindingImpl(component, view)
            R.layout.pn_fragment_wallet_receive -> QrCodeBindingImpl(component, view)
            R.layout.pn_fragment_wallet_sol_send -> WalletSolSendBindingImpl(component, view)
            R.layout.pn_fragment_wallet_token_detail_evm -> WalletTokenDetailEvmBindingImpl(component, view)
            R.layout.pn_fragment_wallet_token_detail_sol -> TokenDetailSolBindingImpl(component, view)
            R.layout.pn_fragment_wallet_token_trans_filter -> TransFilterBindingImpl(component, view)
            R.layout.pn_fragment_wallet_tokens -> WalletTokensBindingImpl(component, view)
            R.layout.pn_fragment_wallet_tool -> WalletToolFragmentBindingImpl(component, view)
            R.layout.pn_item_address -> PnItemAddressBindingImpl(component, view)
            R.layout.pn_item_address_book -> AddressBookItemBinding(component, view)
            R.layout.pn_item_batch_send_choice_nft -> BatchSendNftChoiceBinding2Impl(component, view)
            R.layout.pn_item_batch_send_choice_token -> BatchSendTokenBindingImpl(component, view)
            R.layout.pn_item_batch_send_confirm_token -> BatchSendConfirmTokenBindingImpl(component, view)
            R.layout.pn_item_bridge_choice_token -> BridgeTokenItemBindingImpl(component, view)
            R.layout.pn_item_bridge_history -> PnItemBridgeHistoryBindingImpl(component, view)
            R.layout.pn_item_chain_change -> ChainItemBindingImpl(component, view)
            R.layout.pn_item_did -> PnItemDidBindingImpl(component, view)
            R.layout.pn_item_nft -> NftItemBinding(component, view)
            R.layout.pn_item_secondory_wallet_adapter -> SecondaryWalletItemBindingImpl(component, view)
            R.layout.pn_item_smart_account -> SmartAccountItemBindingImpl(component, view)
            R.layout.pn_layout_include -> PnLayoutIncludeBindingImpl(component, view)
            R.layout.pn_switch_view -> PnSwitchBindingImpl(component, view)
            // EmptyStateBinding is the concrete binding of EmptyStateBaseBinding; its title is
            // written through setTitle.
            R.layout.pn_view_empty_state -> EmptyStateBinding(component, view)
            R.layout.pn_view_no_record_center -> PnViewNoRecordCenterBinding(component, view)
            R.layout.spl_token_item -> TokenJoinItemBinding(component, view)
            R.layout.token_item -> TokenItemBindingImpl(component, view)
            else -> null
        }

    /**
     * Only a single root is accepted. One view delegates to the per-view overload with views[0].
     * An empty array or two or more root views returns null without checking the layout id.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        if (views.size == 1) getDataBinder(component, views[0], layoutId) else null

    /** The layout a binding root's tag ("layout/<name>_0") names; 0 for any other tag. */
    override fun getLayoutId(tag: String?): Int {
        // Example: "layout/pn_dialog_disconnect_0" drops its 7-character prefix to give
        // "pn_dialog_disconnect_0", then drops everything from its last underscore to leave
        // "pn_dialog_disconnect". A null tag, or one without the prefix, returns 0 at once. A name
        // with no underscore is kept whole.
        val name = tag?.takeIf { it.startsWith("layout/") }?.substring(7)?.substringBeforeLast('_') ?: return 0
        // The name is looked up by reflection as a static int field of R.layout. A missing field
        // or any other exception is caught by runCatching and becomes 0, so an unknown name never
        // throws here.
        return runCatching { R.layout::class.java.getField(name).getInt(null) }.getOrDefault(0)
    }

    /**
     * No BR id is turned into a name; every localId gives null.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
