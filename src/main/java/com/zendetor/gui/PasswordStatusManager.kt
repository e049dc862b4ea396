/*
 * Keeps local flags that record whether the user has set a payment password and a master password,
 * stored as key-value rows where "1" means set. markPasswordsSet writes both rows as set,
 * syncPasswordStatus writes them from the server's answer, and hasAllPasswordsSet reads them back.
 * All three are suspend functions that share the same key-value DAO.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.connect.common.IConnectAdapter
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SecurityAccountResp
import com.zendetor.base.model.UserInfo
import com.zendetor.gui.utils.WalletUtils

object PasswordStatusManager {
    /**
     * Returns true only when both rows exist and hold "1"; a missing row or a "0" gives false.
     */
    suspend fun hasAllPasswordsSet(): Boolean {
        val masterPasswordKV: KeyValue? = DBService.kvDao.hasSetMasterPassword()
        val paymentPasswordKV: KeyValue? = DBService.kvDao.hasSetPaymentPassword()
        return paymentPasswordKV?.value == "1"
                && masterPasswordKV?.value == "1"

    }
    /**
     * Marks both passwords as set without asking the server, stamping each row with the current
     * time.
     */
    suspend fun markPasswordsSet() {
        val paymentPasswordKV = KeyValue(KVType.HasSetPaymentPassword.value, "has_set_payment_password", System.currentTimeMillis(), "1")
        val master= KeyValue(KVType.HasSetPaymentPassword.value, "has_set_master_password", System.currentTimeMillis(), "1")
        DBService.kvDao.insert(paymentPasswordKV)
        DBService.kvDao.insert(master)

    }

    /**
     * Fetches the security account of the current wallet's Particle user and stores both flags as
     * "1" or "0". If the wallet, adapter or token is missing, or the adapter is not a Particle
     * adapter, a !! throws; the catch prints the error, and no date or rows are written.
     */
    suspend fun syncPasswordStatus() {
        try {
            val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
            val apiService = ParticleApiClient.apiService
            val wallet: WalletInfo = ParticleWallet.wallet!!
            val connectAdapter: IConnectAdapter = WalletUtils.getConnectAdapter(wallet)!!
            val userInfo: UserInfo? = (connectAdapter as? IParticleConnectAdapter)?.userInfo
            val token: String? = userInfo?.token
            val result: SecurityAccountResp = ParticleApiClient.apiService.getUserSimpleInfo(
                ParticleNetwork.getProjectAppUUID(),
                token!!
            )
            val hasSetPaymentPassword = result.securityAccount.hasSetPaymentPassword
            val hasSetMasterPassword = result.securityAccount.hasSetMasterPassword
            // The day of the successful fetch is saved as yyyy-MM-dd, but only after the server
            // call has returned.
            SPUtils.getInstance().put("last_update_data", dateFormat)

            DBService.kvDao.insert(
                    KeyValue(
                            KVType.HasSetPaymentPassword.value,
                            "has_set_payment_password",
                            System.currentTimeMillis(),
                            if (hasSetPaymentPassword) "1" else "0"
                    )
            )
            DBService.kvDao.insert(
                    KeyValue(
                            KVType.HasSetPaymentPassword.value,
                            "has_set_master_password",
                            System.currentTimeMillis(),
                            if (hasSetMasterPassword) "1" else "0"
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
