@file:JvmName("ProcessUtil")

package com.yy.mobile.util

import android.app.ActivityManager
import android.content.Context

/**
 * Returns the name of the process this code is running in, or null if it is not found
 * among the running app processes.
 */
fun currentProcessName(context: Context): String? {
    val myPid = android.os.Process.myPid()
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Only the entry whose pid equals this process's pid counts; when none matches, the result is
    // null.
    val processInfo = manager.runningAppProcesses.find { it.pid == myPid }
    return processInfo?.processName
}
