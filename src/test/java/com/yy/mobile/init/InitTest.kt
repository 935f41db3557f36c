/*
 * Pins down two pieces of shared static state. BasePluginInit gives each listener the current
 * state when it is added, then every later assignment, repeats included. ActivityTracker follows
 * the most recently created or resumed activity and becomes null once the current one is
 * destroyed.
 */
package com.yy.mobile.init

import android.app.Activity
import com.yy.mobile.init.BasePluginInit.BaseInitState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitTest {
    private fun recorder(heard: MutableList<BaseInitState>) = object : BasePluginInit.PluginInitListener {
        override fun onStateChanged(state: BaseInitState) {
            heard += state
        }
    }

    @Test
    fun listenersHearTheCurrentStateAndEveryAssignment() {
        val first = mutableListOf<BaseInitState>()
        val second = mutableListOf<BaseInitState>()
        // Both listeners are added after this assignment, so they hear INITIALIZING only through
        // addListener itself.
        BasePluginInit.state = BaseInitState.INITIALIZING
        BasePluginInit.addListener(recorder(first))
        BasePluginInit.addListener(recorder(second))
        BasePluginInit.state = BaseInitState.SUC
        // Assigning SUC twice yields two events, so a listener cannot treat each call as a change.
        BasePluginInit.state = BaseInitState.SUC

        val expected = listOf(BaseInitState.INITIALIZING, BaseInitState.SUC, BaseInitState.SUC)
        assertEquals(expected, first)
        assertEquals(expected, second)
    }

    @Test
    fun trackerHoldsTheLatestCreatedOrResumedActivityUntilItIsDestroyed() {
        ActivityTracker.register(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(Activity::class.java).create()
        assertSame(first.get(), ActivityTracker.currentActivity)
        val second = Robolectric.buildActivity(Activity::class.java).create()
        assertSame(second.get(), ActivityTracker.currentActivity)
        // Resuming makes first current again, even though second was created later.
        first.start().resume()
        assertSame(first.get(), ActivityTracker.currentActivity)

        second.start().resume()
        // Destroying first leaves second in place because first is no longer current; destroying
        // second, the current one, then clears the tracker to null.
        first.pause().stop().destroy()
        assertSame(second.get(), ActivityTracker.currentActivity)
        second.pause().stop().destroy()
        assertNull(ActivityTracker.currentActivity)
    }
}
