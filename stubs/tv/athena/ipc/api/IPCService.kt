// Stand-in for the host's IPC library, which no registry serves: a plain Android Service, as the
// launcher uses it.
package tv.athena.ipc.api

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class IPCService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
