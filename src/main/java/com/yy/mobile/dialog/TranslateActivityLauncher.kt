/*
 * Opens the translate activity that belongs to the current process and hands it to a callback once
 * it is resumed. launch first checks ActivityTracker: if the tracked activity already has that
 * exact class, the callback runs at once. Otherwise a one-shot lifecycle listener is registered on
 * the Application from IPC.ipcApi.context, and the activity is started from the process's
 * IPCService held in ProcessServices. The activity class and the service are both picked from the
 * process name: a name ending with the small suffix, a name equal to the package name, or anything
 * else, which throws. closeTranslateActivity finishes a given activity or, given null, the tracked
 * one if it has the translate class.
 */
package com.yy.mobile.dialog

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.yy.mobile.init.ActivityTracker
import com.yy.mobile.init.DefaultActivityLifecycleCallbacks
import com.yy.mobile.init.ProcessServices
import com.yy.mobile.util.currentProcessName
import tv.athena.ipc.api.IPC
import tv.athena.ipc.api.IPCService

object TranslateActivityLauncher {
    interface TranslateCallback {
        fun onReady(activity: Activity)
    }

    /**
     * The callback may run synchronously inside this call or later, on a resume.
     */
    fun launch(callback: TranslateCallback) {
        startTranslate(callback)
    }

    private fun startTranslate(callback: TranslateCallback) {
        val translateClass = getTranslateActivityClass()

        val current = ActivityTracker.currentActivity
        // Exact class comparison, so a subclass of the translate class does not count as already
        // shown.
        if (current != null && current.javaClass == translateClass) {
            callback.onReady(current)
            return
        }

        // Registered before the start so the first resume of the new activity is seen, and
        // unregistered there so later resumes don't report again.
        val lifecycle = object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity?) {
                // Other activities resuming meanwhile are ignored, and the listener stays
                // registered until a translate activity resumes.
                if (activity != null && activity.javaClass == translateClass) {
                    (IPC.ipcApi.context as Application).unregisterActivityLifecycleCallbacks(this)
                    callback.onReady(activity)
                }
            }
        }

        (IPC.ipcApi.context as Application).registerActivityLifecycleCallbacks(lifecycle)
        val service = getTranslateService()
        // The IPCService serves as the Context of the Intent; when it is null, no activity is
        // started here.
        service?.startActivity(Intent(service, translateClass))

    }

    fun closeTranslateActivity(activity: Activity?) {
        // With null, only the tracked activity is closed, and only when it is this process's
        // translate class; this path throws in any other process.
        if (activity == null) {
            val translateClass = getTranslateActivityClass()
            if (ActivityTracker.currentActivity?.javaClass == translateClass) {
                ActivityTracker.currentActivity?.let { finishActivity(it) }
            }
        } else {
            finishActivity(activity)
        }
    }

    private fun finishActivity(activity: Activity) {
        // An activity that is already finishing is left alone, so finish is never called on it
        // twice.
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Example: "com.app:small" gives SmallProcessTranslateActivity, "com.app" (the package name)
     * gives MainProcessTranslateActivity, and "com.app:push" throws.
     */
    private fun getTranslateActivityClass(): Class<out BaseUnionTranslateActivity> {
        val context = IPC.ipcApi.context
        val currentProcessName = currentProcessName(context)
        //小进程
        return if (currentProcessName != null && currentProcessName.endsWith(ProcessServices.smallProcessSuffix)) {
            SmallProcessTranslateActivity::class.java
            //主进程
        } else if (currentProcessName == context.packageName) {
            MainProcessTranslateActivity::class.java
        } else {
            throw Exception("The process is not main process or small process!Check your process:$currentProcessName")
        }
    }

    /**
     * Uses the same process test as getTranslateActivityClass, so the service and the activity
     * class always match; the result is null when that process's service has not been assigned.
     */
    private fun getTranslateService(): IPCService? {
        val context = IPC.ipcApi.context
        val currentProcessName = currentProcessName(context)
        //小进程
        return if (currentProcessName != null && currentProcessName.endsWith(ProcessServices.smallProcessSuffix)) {
            ProcessServices.smallService
            //主进程
        } else if (currentProcessName == context.packageName) {
            ProcessServices.mainService
        } else {
            throw Exception("The process is not main process or small process!Check your process:$currentProcessName")
        }
    }
}
