/*
 * Base for payment-method fragments. The host calls reset(payType) and onConfirmClick. Fragments
 * report back through onActionListener.action with an ACTION_* code and optional data. setMerchant
 * does nothing unless a subclass overrides it.
 */
package com.prinoren.app.otc

import com.prinoren.app.base.BaseBindFragment

abstract class BasePayFragment : BaseBindFragment() {

    interface OnActionListener {
        /**
         * 传递数据
         */
        fun action(actionType: Int, data: Any? = null)

        companion object {
            const val ACTION_TRANSPORT_DATA = 1

            const val ACTION_MOBILE_ACCOUNT_QUESTION = 2

            // 提问当前编辑税手机号
            const val ACTION_MOBILE_CODE_QUESTION = 3

            // 提问当前编辑银行卡名称
            const val ACTION_BANK_NAME_QUESTION = 4

            // 提问当前编辑银行卡卡号
            const val ACTION_BANK_CARD_ID_QUESTION = 5
        }
    }

    companion object {
        const val USER_NAME = "user_name"
        const val ACCOUNT = "account"
    }

    /**
     * Nullable and assigned by the host, so subclasses must use safe calls.
     */
    var onActionListener: OnActionListener? = null

    abstract fun reset(payType: Int)

    abstract fun onConfirmClick()

    open  fun setMerchant(isMerchant: Boolean) {
    }
}
