/*
 * Checks how TranslateActivityLauncher picks and reports a translate activity. It covers which
 * class is requested for the current process, that the callback fires once the activity is set up
 * and only for that activity, that an already current translate activity is reported at once
 * without starting anything, and how closeTranslateActivity chooses what to finish. setUp resets
 * the tracker and both process services, so each test sets only the service its process needs and
 * plays the host through startRequested.
 */
package com.yy.mobile.dialog

import android.app.Activity
import android.app.ActivityManager
import android.os.Process
import android.widget.TextView
import com.yy.mobile.commonsdk.R
import com.yy.mobile.init.ActivityTracker
import com.yy.mobile.init.ProcessServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.ipc.api.IPC
import tv.athena.ipc.api.IPCService

@RunWith(RobolectricTestRunner::class)
class TranslateActivityLauncherTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every activity passed to onReady, in order. The tests compare it with listOf(activity)
     * to prove there was exactly one report.
     */
    private val ready = mutableListOf<Activity>()
    private val callback = object : TranslateActivityLauncher.TranslateCallback {
        override fun onReady(activity: Activity) {
            ready += activity
        }
    }

    @Before
    fun setUp() {
        IPC.ipcApi.context = app
        // currentActivity is shared static state. Clearing it stops an activity left by an earlier
        // test from looking current, which would make launch report that activity instead of
        // starting one.
        ActivityTracker.currentActivity = null
        ActivityTracker.register(app)
        // Both services start null so each test opts in. With its process's service left null,
        // launch starts nothing.
        ProcessServices.mainService = null
        ProcessServices.smallService = null
    }

    private fun service() = Robolectric.buildService(IPCService::class.java).create().get()

    private fun runIn(processName: String) {
        // Robolectric's ActivityManager shadow reports this list as the running processes. Naming
        // our own pid, for example packageName:small, makes the launcher treat the test as running
        // in that process.
        val info = ActivityManager.RunningAppProcessInfo(processName, Process.myPid(), null)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
    }

    /** The host's part: starts the activity that the launcher asked for. */
    private fun startRequested(): Activity {
        // nextStartedActivity takes the intent the launcher asked to start. It is null when
        // nothing was started, and the !! then throws.
        val intent = shadowOf(app).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun mainProcessStartsMainActivityAndReportsItOnceResumed() {
        ProcessServices.mainService = service()
        TranslateActivityLauncher.launch(callback)
        assertTrue(ready.isEmpty())

        val activity = startRequested()
        assertTrue(activity is MainProcessTranslateActivity)
        assertEquals(listOf(activity), ready)
        // This second MainProcessTranslateActivity was never requested, so it must not reach the
        // callback; ready still holds only the first.
        Robolectric.buildActivity(MainProcessTranslateActivity::class.java).setup()
        assertEquals(listOf(activity), ready)
    }

    @Test
    fun currentTranslateActivityIsReportedAtOnceAndNothingStarts() {
        ProcessServices.mainService = service()
        // Because it is set up first, this activity is the tracker's current one when launch runs.
        val activity = Robolectric.buildActivity(MainProcessTranslateActivity::class.java).setup().get()
        TranslateActivityLauncher.launch(callback)
        assertEquals(listOf(activity), ready)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun smallProcessStartsSmallActivityThatShowsItsProcess() {
        runIn(app.packageName + ":small")
        ProcessServices.smallService = service()
        TranslateActivityLauncher.launch(callback)

        val activity = startRequested()
        assertTrue(activity is SmallProcessTranslateActivity)
        assertEquals(listOf(activity), ready)
        val tips = activity.findViewById<TextView>(R.id.tvTips).text.toString()
        // The tips text must end with the process name, here packageName + ":small". Passing the
        // text as the message shows it if the check fails.
        assertTrue(tips, tips.endsWith(app.packageName + ":small"))
    }

    @Test
    fun noServiceStartsNothingAndAnyOtherProcessThrows() {
        // Still in the default main process, only the small service is set, so nothing starts.
        ProcessServices.smallService = service()
        TranslateActivityLauncher.launch(callback)
        assertNull(shadowOf(app).nextStartedActivity)

        runIn(app.packageName + ":push")
        ProcessServices.mainService = service()
        // A process named neither as the main one nor as :small makes launch throw, even with a
        // main service set.
        assertThrows(Exception::class.java) { TranslateActivityLauncher.launch(callback) }
    }

    @Test
    fun closeWithNullFinishesOnlyTheCurrentTranslateActivity() {
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the current activity is considered, and a plain Activity is not a translate
        // activity, so null finishes nothing.
        TranslateActivityLauncher.closeTranslateActivity(null)
        assertFalse(other.isFinishing)

        val translate = Robolectric.buildActivity(MainProcessTranslateActivity::class.java).setup().get()
        TranslateActivityLauncher.closeTranslateActivity(null)
        assertTrue(translate.isFinishing)
        // A non-null argument is finished directly, whatever its class.
        TranslateActivityLauncher.closeTranslateActivity(other)
        assertTrue(other.isFinishing)
    }
}
