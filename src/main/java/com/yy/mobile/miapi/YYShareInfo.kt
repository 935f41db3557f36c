/*
 * Share payload: title and text are required, URL and image path default to null, ids to 0.
 */
package com.yy.mobile.miapi

data class YYShareInfo(
    val title: String,
    val text: String,
    val url: String?=null,
    val imgPath: String?=null,
    val sid: Long = 0,
    val ssid: Long = 0,
    val anchorUid: Long = 0
)
