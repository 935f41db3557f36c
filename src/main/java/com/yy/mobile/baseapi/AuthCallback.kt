/*
 * Receives a login result; both methods default to no-ops.
 */
package com.yy.mobile.baseapi

interface AuthCallback {
    //登录成功
    fun onSuccess(yyUid: Long, ticket: String, isNewUser: Boolean) {}
    //登录失败
    fun onFail(reason: String?) {}
}
