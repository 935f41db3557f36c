package com.yy.mobile.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker {
    var currentActivity: Activity? = null

    fun register(application: Application) {
        // Both created and resumed update the tracker, so it holds the latest activity to reach
        // either step.
        application.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity?) {
                currentActivity = activity
            }

            override fun onActivityCreated(
                activity: Activity?,
                savedInstanceState: Bundle?
            ) {
                currentActivity = activity
            }

            // Any destroy clears the reference, so callers must expect null afterwards.
            override fun onActivityDestroyed(activity: Activity?) {
                currentActivity = null
            }
        })
    }
}
