/*
 * Holds the small-process name suffix and each process's IPC service; both services stay null
 * until assigned.
 */
package com.yy.mobile.init

import tv.athena.ipc.api.IPCService

object ProcessServices {
    val smallProcessSuffix = ":small"
    var mainService: IPCService? = null
    var smallService: IPCService? = null
}
