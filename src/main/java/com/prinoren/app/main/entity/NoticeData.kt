/*
 * Pairs a page of notices with an integer hasCoinNotify value.
 */
package com.prinoren.app.main.entity

class NoticeData(val pageInfo: NoticeList, val hasCoinNotify: Int) {
}
