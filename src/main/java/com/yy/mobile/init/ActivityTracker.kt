/*
 * After register, keeps a reference to the activity most recently created or resumed in the
 * application. Before register, or once that activity is destroyed, the reference is null.
 */
package com.yy.mobile.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker {
    /**
     * Public and writable; the launcher reads it to detect a translate activity that is already
     * shown.
     */
    var currentActivity: Activity? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity?) {
                currentActivity = activity
            }

            override fun onActivityCreated(
                activity: Activity?,
                savedInstanceState: Bundle?
            ) {
                // Also set on create, so an activity is tracked even before its first resume.
                currentActivity = activity
            }

            // Only the destroy of the tracked activity clears the reference.
            override fun onActivityDestroyed(activity: Activity?) {
                if (currentActivity == activity) currentActivity = null
            }
        })
    }
}
