/*
 * Runs the initializer on the first resolve and caches the result; a null result is not cached, so
 * the initializer runs again on the next resolve.
 */
package com.yy.mobile.pluginbridge

class LazyValue<T>(private val lazyInitialize: () -> T) {
    private var value: T? = null

    fun resolve(): T? {
        if (value == null) {
            value = lazyInitialize()
        }
        return value
    }
}
