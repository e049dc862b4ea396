package com.prinoren.app.otc.adapter

/**
 * OTC 我要购买-支付方式
 */
class BuyPay(
    val image: Int,//支付方式的图标
    val name: Int,//支付方式的名称
    val payType: Int,//支付方式的类型
    val enableClick: Boolean//是否可点击
)
