/*
 * Checks PluginBridge's lazy registry. registerApi stores a factory that first runs at getApi, and
 * its result is reused by later calls. Registering the same interface again replaces the cached
 * instance, and an interface never registered gives null.
 */
package com.yy.mobile.pluginbridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginBridgeTest {
    interface Api

    @Test
    fun factoryRunsAtFirstGetApiAndIsReplacedByRegisteringAgain() {
        var runs = 0
        PluginBridge.registerApi(Api::class.java) { runs++; object : Api {} }
        assertEquals(0, runs)
        val first = PluginBridge.getApi(Api::class.java)
        assertSame(first, PluginBridge.getApi(Api::class.java))
        assertEquals(1, runs)

        PluginBridge.registerApi(Api::class.java) { object : Api {} }
        assertNotSame(first, PluginBridge.getApi(Api::class.java))
        assertNull(PluginBridge.getApi(Runnable::class.java))
    }
}
