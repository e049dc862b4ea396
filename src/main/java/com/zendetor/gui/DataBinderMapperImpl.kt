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
            R.layout.pn_activity_bridge -> PNBridgeBindingImpl(component, view)
            R.layout.pn_activity_bridge_history -> PnActivityBridgeHistoryBindingImpl(component, view)
            R.layout.pn_activity_bridge_history_detail -> PnActivityBridgeHistoryDetailBindingImpl(component, view)
            R.layout.pn_activity_browser_search -> DAppSearchBindingImpl(component, view)
            R.layout.pn_activity_connected_site -> ConnectedSiteBindingImpl(component, view)
            R.layout.pn_activity_swap -> PnActivitySwapBindingImpl(component, view)
            R.layout.pn_activity_token_choice -> PnActivityTokenChoiceBindingImpl(component, view)
            R.layout.pn_fragment_connect_approve -> FragmentConnectApproveBindingImpl(component, view)
            R.layout.pn_fragment_deep_browser -> DAppBrowserBindingImpl(component, view)
            R.layout.pn_fragment_swap_choice_dialog -> SlippageDialogBindingImpl(component, view)
            R.layout.pn_fragment_swap_confirm_dialog -> PnFragmentSwapConfirmDialogBindingImpl(component, view)
            R.layout.pn_fragment_swap_tips_dialog -> SwapTipsBindingImpl(component, view)
            R.layout.pn_fragment_wallet_tool -> WalletToolFragmentBindingImpl(component, view)
            R.layout.pn_item_bridge_history -> PnItemBridgeHistoryBindingImpl(component, view)
            R.layout.pn_view_no_record_center -> PnViewNoRecordCenterBinding(component, view)
            R.layout.spl_token_item -> TokenJoinItemBinding(component, view)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        if (views.size == 1) getDataBinder(component, views[0], layoutId) else null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
