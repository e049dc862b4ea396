package com.prinoren.app.otc.response

import java.math.BigDecimal

/**
 * Both msg and data are nullable, so check data before reading orderDetail or userTradeInfo.
 */
class OrderDetailResponse(
    val code: Int, val success: Boolean, val msg: String?, val data: OrderDetailData?
) {

    class OrderDetailData(val orderDetail: OrderDetail, val userTradeInfo: UserTradeInfo) {
        /**
         * createTime is the only mutable field and is nullable, so it can be reassigned or cleared
         * after parsing. qty, price and amount use BigDecimal to keep exact decimal digits.
         */
        class OrderDetail(
            val id: Int,
            val orderNo: String,
            val qty: BigDecimal,
            val price: BigDecimal,
            val amount: BigDecimal,
            val paySerialNum: String,
            val shortName: String,
            val image: String,
            val bussPaymentId: Long,
            val userAccount: String,
            val userUsername: String,
            val userQrcodeOrBankname: String,
            val bussAccount: String,
            val bussUsername: String,
            val bussQrcodeOrBankname: String,
            val cancelStatus: Int,
            val outOfTime: Long,
            val type: Int,
            val orderType: Int,
            val appeal: Int,
            val paymentType: Int,
            val userPaymentId: Int,
            val idName:String,
            val mark: String,
            var createTime: String?,
            val currencyId: Int,
            val notReadCount: Int,
            val lockStatus: Int,
            val unLockTime: Long,
            /** 1: the release goes ahead without the transaction password */
            val isLock: Int,
            /** the server's note against the payee's collection code; null or empty when there is none */
            val exceptionCode: String?,
            ) {
            /**
             * The payee's collection code as ivCode shows it (null for a payment type with no QR code) and the
             * exception code flagged against it.
             */
            val codeContent: Pair<PayCode?, String?>
                get() {
                    val payOne = (orderType == 1 && type == 2) || (orderType == 2 && type == 1)
                    val image = if (payOne == (type == 1)) bussQrcodeOrBankname else userQrcodeOrBankname
                    return Pair(if (paymentType == 1 || paymentType == 2) PayCode(image) else null, exceptionCode)
                }
        }

        class PayCode(val image: String)

        class UserTradeInfo(val id: Int, val username: String) {
        }

    }
}
