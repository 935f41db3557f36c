/*
 * Share result listener whose three hooks default to no-ops, so override only those needed.
 */
package com.yy.mobile.miapi

interface YYShareCallback {

    fun onSuccess() {}

    fun onCancel() {}

    fun onFail() {}
}
