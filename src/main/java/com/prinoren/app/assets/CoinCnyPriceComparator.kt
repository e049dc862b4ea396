/*
 * Sorts CoinListBean items by cnyPrice, highest first, by swapping o1 and o2; null prices sort
 * last and other types throw ClassCastException.
 */
package com.prinoren.app.assets

import com.prinoren.app.assets.entity.AssetResponse
import java.util.Comparator

internal class CoinCnyPriceComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o2 as AssetResponse.DataBean.CoinListBean).cnyPrice,
            (o1 as AssetResponse.DataBean.CoinListBean).cnyPrice
        )
    }
}
