package com.zendetor.auth.ui.sign.fragment.trans_detials

/**
 * Row type codes stored in ProviderMultiEntity.itemType; each value must stay distinct.
 */
object TransDeserializedItemType {
    // 顶部all content内容
    val AllTextContent: Int = 0

    // from to
    val FromTo: Int = 1

    // function显示
    val Function: Int = 2

    // line 分割线
    val Line: Int = 3

    // Title
    val Title: Int = 4

    // 输入每一项的data
    val ItemTextContent: Int = 5

    // UIAmountChange
    val UIAmountChange: Int = 6
}
