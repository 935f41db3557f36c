/*
 * Runs the library end to end under Robolectric. It wires the IPC context, the activity tracker
 * and the main-process service, then registers and calls a plugin API. Next it launches a
 * translate activity and plays the host by starting the intent the launcher queued. The setup
 * comes first because launch depends on the tracker and the service. Closing with null at the end
 * finishes the translate activity that was just started.
 */
package com.yy.mobile

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.yy.mobile.commonsdk.R
import com.yy.mobile.dialog.TranslateActivityLauncher
import com.yy.mobile.init.ActivityTracker
import com.yy.mobile.init.ProcessServices
import com.yy.mobile.miapi.MI2YYSmallVideoAction
import com.yy.mobile.pluginbridge.PluginBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.ipc.api.IPC
import tv.athena.ipc.api.IPCService

/**
 * The library used as a plugin's host uses it, with Robolectric as the Android host:
 * `mvn -q test -Dtest=Example`. Surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        IPC.ipcApi.context = application
        ActivityTracker.register(application)
        // Without a main service the launcher starts nothing in the main process, as
        // TranslateActivityLauncherTest shows. Robolectric builds and creates a real IPCService
        // instance here.
        ProcessServices.mainService = Robolectric.buildService(IPCService::class.java).create().get()

        PluginBridge.registerApi(MI2YYSmallVideoAction::class.java) {
            object : MI2YYSmallVideoAction {
                override fun toSmallVideoPage(context: Context, videoInfoJson: String, videoInfoListJson: String?) {
                    println("toSmallVideoPage: video $videoInfoJson, list $videoInfoListJson")
                }
            }
        }
        // The list argument is omitted, so the interface's default for it is passed and printed.
        PluginBridge.getApi(MI2YYSmallVideoAction::class.java)?.toSmallVideoPage(application, """{"id":1}""")

        // onReady fires only once the requested activity has been set up, so nothing prints until
        // the host part below runs.
        TranslateActivityLauncher.launch(object : TranslateActivityLauncher.TranslateCallback {
            override fun onReady(activity: Activity) {
                println("onReady: ${activity.javaClass.name}")
                println("tvTips: ${activity.findViewById<TextView>(R.id.tvTips).text}")
            }
        })
        // The host's part: it starts the intent that the launcher handed to the service.
        val intent = shadowOf(application).nextStartedActivity
        // The intent's component names the class to build. No other process name is set, so that
        // class is MainProcessTranslateActivity.
        val started = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(started, intent).setup().get()

        TranslateActivityLauncher.closeTranslateActivity(null)
        println("finishing after closeTranslateActivity(null): ${activity.isFinishing}")
    }
}
