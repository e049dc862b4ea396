package com.prinoren.app.assets.entity

/**
 * 地址列表
 */
class AddressResponse(
  val code: Int,
  val success: Boolean,
  val msg: String?,
  val data: AddressData?
) {

  /**
   * 数据对象
   */
  class AddressData(
    /**
     * 列表
     */
    val list: List<Address>
  ) {

    /**
     * 地址
     */
    class Address(
      /**
       * id
       */
      val id: Int,
      /**
       * 币种id
       */
      val coinId: Int,
      /**
       * 币种名称
       */
      val coinName: String,
      /**
       * 地址
       */
      val address: String,
      /**
       * 备注
       */
      val remark: String,
      /**
       * 二维码图片
       */
      val image: String
    )
  }
}
