/*
 * Holds the plugin init state and pushes it to listeners. Every assignment to state notifies all
 * listeners, even when the value does not change, and a newly added listener receives the current
 * state at once.
 */
package com.yy.mobile.init

import java.util.concurrent.CopyOnWriteArrayList

object BasePluginInit {
    var state: BaseInitState = BaseInitState.WAITING
        set(value) {
            field = value
            listeners.forEach { it.onStateChanged(value) }
        }

    /**
     * Copy-on-write, so each notification walks a snapshot of the list.
     */
    private val listeners = CopyOnWriteArrayList<PluginInitListener>()

    interface PluginInitListener {
        fun onStateChanged(state: BaseInitState)
    }

    fun addListener(listener: PluginInitListener) {
        listeners += listener
        listener.onStateChanged(state) // 立即通知当前状态
    }

    enum class BaseInitState {
        SUC, FAIL, INITIALIZING, WAITING
    }
}
