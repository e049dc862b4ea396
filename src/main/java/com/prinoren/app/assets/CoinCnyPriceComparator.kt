package com.prinoren.app.assets

import com.prinoren.app.assets.entity.AssetResponse
import java.util.Comparator

internal class CoinCnyPriceComparator<T> : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        // The arguments are swapped, so coins sort by cnyPrice in descending order.
        return compareValues(
            (p1 as AssetResponse.DataBean.CoinListBean).cnyPrice,
            (p0 as AssetResponse.DataBean.CoinListBean).cnyPrice
        )
    }
}
