/*
 * Maps a class to a lazily built instance. Registering the same class again replaces its factory
 * and any instance already built; getApi returns null for unregistered classes and runs the
 * factory on the first request.
 */
package com.yy.mobile.pluginbridge

import java.util.concurrent.ConcurrentHashMap

object ApiRegistry {
    private const val TAG = "ImplUtil"

    private val factories = ConcurrentHashMap<Class<*>, LazyValue<*>>()

    // 注册接口实现
    fun <T> register(clazz: Class<T>, initializer: () -> T) {
        factories[clazz] = LazyValue(initializer)
    }

    // 获取接口实例
    @Suppress("UNCHECKED_CAST")
    fun <T> getApi(clazz: Class<T>): T? {
        return factories[clazz]?.resolve() as T?
    }

}
