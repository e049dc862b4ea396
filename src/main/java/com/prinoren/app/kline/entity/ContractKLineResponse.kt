package com.prinoren.app.kline.entity

/**
 * Each row holds eight strings in the order listed on data; read them by index.
 */
class ContractKLineResponse(
    /**
     * 返回码
     */
    val code: String,
    /**
     * 是否成功
     */
    val success: Boolean,
    /**
     * 返回信息
     */
    val msg: String,
    /**
     * 返回信息
     * [["1638463980020","55960","58948.04","52807.88","55995.15","224676000","1532214840.0736","240296.99"]]
     * 开启时间
     * 开盘价
     * 最高价
     * 最低价
     * 收盘价
     * 交易币的成交量
     * 计价币的成交量
     * 成交笔数
     */
    val data: List<List<String>>?
)
