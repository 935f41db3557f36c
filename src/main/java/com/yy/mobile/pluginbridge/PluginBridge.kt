/*
 * Logging layer over ApiRegistry: it logs the class on every register and lookup, then delegates
 * unchanged.
 */
package com.yy.mobile.pluginbridge

import android.util.Log

object PluginBridge {

    private const val TAG = "RepluginBridge"

    fun <T> registerApi(c: Class<T>, function: () -> T) {
        Log.i(TAG, "register,clazz:$c")
        ApiRegistry.register(c, function)

    }

    fun <T> getApi(c: Class<T>): T? {
        Log.i(TAG, "getApi,clazz:$c")
        return ApiRegistry.getApi(c)

    }

}
