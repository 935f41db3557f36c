/*
 * Re-exports the base auth callback here; both overrides only forward to the base default bodies.
 */
package com.yy.mobile.laotie.api

interface AuthCallback : com.yy.mobile.baseapi.AuthCallback {
    override fun onSuccess(uid: Long, token: String, isNewUser: Boolean) {
        super.onSuccess(uid, token, isNewUser)
    }

    override fun onFail(msg: String?) {
        super.onFail(msg)
    }

}
