package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

/** The address book of the current wallet on the current chain type, page by page from the database. */
object AddressBookPagingSourceProvider : () -> PagingSource<Int, AddressInfo> {
    override fun invoke(): PagingSource<Int, AddressInfo> =
        DBService.addressInfoDao.getAddressInfoPagingSource(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType
        )
}
