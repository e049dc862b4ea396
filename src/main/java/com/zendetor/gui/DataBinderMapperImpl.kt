package com.zendetor.gui

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Maps each data-binding layout of the wallet to its binding class, as the data-binding compiler's mapper does:
 * DataBindingUtil.setContentView/inflate/bind ask it for the binding of a layout id.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.item_trans_info -> ItemTransInfoBindingImpl(component, view)
            R.layout.pn_activity_address_book -> AddressBookBinding2Impl(component, view)
            R.layout.pn_activity_appearence -> AppearenceBindingImpl(component, view)
            R.layout.pn_activity_currency -> CurrencyUnitBindingImpl(component, view)
            R.layout.pn_activity_experimental -> ExperimentalActivityBindingImpl(component, view)
            R.layout.pn_activity_language -> LanguageActivityBindingImpl(component, view)
            R.layout.pn_activity_manage_wallet -> ManageWalletBindingImpl(component, view)
            R.layout.pn_activity_new_address -> NewAddressBindingImpl(component, view)
            R.layout.pn_activity_private_key_login -> PrivateKeyLoginBindingImpl(component, view)
            R.layout.pn_activity_private_key_login_select_chain -> PrivateKeyLoginSelectChainBindingImpl(component, view)
            R.layout.pn_activity_setting -> SettingActivityBindingImpl(component, view)
            R.layout.pn_dialog_disconnect -> DialogDisconnectBindingImpl(component, view)
            R.layout.pn_dialog_new_address -> NewAddressDialogBindingImpl(component, view)
            R.layout.pn_dialog_normal -> PnDialogNormalBindingImpl(component, view)
            R.layout.pn_fragment_add_wallet -> FragmentAddWalletBindingImpl(component, view)
            R.layout.pn_fragment_add_wallet_choose -> AddWalletChooseBindingImpl(component, view)
            R.layout.pn_fragment_address_book -> AddressBookBindingImpl(component, view)
            R.layout.pn_fragment_address_wallet -> AddressBookWalletBindingImpl(component, view)
            R.layout.pn_fragment_change_wallet_name_edit -> FragmentChangeWalletNameEditBindingImpl(component, view)
            R.layout.pn_fragment_connect_switch_chain -> SwitchChainBindingImpl(component, view)
            R.layout.pn_fragment_delete_private_key_confirm -> DeletePrivateKeyConfirmBindingImpl(component, view)
            R.layout.pn_fragment_login_opt -> LoginOptBindingImpl(component, view)
            R.layout.pn_item_address -> PnItemAddressBindingImpl(component, view)
            R.layout.pn_item_address_book -> AddressBookItemBinding(component, view)
            R.layout.pn_item_did -> PnItemDidBindingImpl(component, view)
            R.layout.pn_item_secondory_wallet_adapter -> SecondaryWalletItemBindingImpl(component, view)
            R.layout.pn_item_smart_account -> SmartAccountItemBindingImpl(component, view)
            R.layout.pn_switch_view -> PnSwitchBindingImpl(component, view)
            R.layout.pn_view_no_record_center -> PnViewNoRecordCenterBinding(component, view)
            R.layout.spl_token_item -> TokenJoinItemBinding(component, view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        if (views.size == 1) getDataBinder(component, views[0], layoutId) else null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
