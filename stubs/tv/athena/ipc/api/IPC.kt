// Stand-in for the host's IPC library, which no registry serves: only what this library calls.
package tv.athena.ipc.api

import android.content.Context

object IPC {
    val ipcApi = IPCApi()

    class IPCApi {
        /** The application's context, set by whoever starts the library. */
        lateinit var context: Context
    }
}
