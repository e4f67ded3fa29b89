/*
 * Warms up a Custom Tabs browser service when it connects and keeps one shared session used to
 * hint at URLs that may be opened soon. On connection the client is stored in companion state and
 * a session is opened from it. mayLaunchUrl also tries to open the session before sending its
 * hint, so a call made before any connection sends nothing. The session and client are companion
 * fields guarded by one ReentrantLock, and remote errors are ignored at each step.
 */
package app.login

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import customtabs.CustomTabsCallback
import customtabs.CustomTabsClient
import customtabs.CustomTabsServiceConnection
import customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

class CustomTabsPrefetchConnection : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        try {
            client.service.warmup()
        } catch (e: RemoteException) {
        }
        // Must be set before bindSession, which reads this client; otherwise no session would
        // open.
        Companion.client = client
        connector.bindSession()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {}

    companion object {
        val connector = SessionConnector()
        val lock = ReentrantLock()
        var session: CustomTabsSession? = null
        var client: CustomTabsClient? = null

        @JvmStatic
        fun mayLaunchUrl(url: Uri) {
            connector.bindSession()
            lock.lock()
            // The lock is held while the hint is sent, so it cannot interleave with a session
            // being created.
            session?.let { session ->
                val extras = Bundle()
                val id = session.id
                if (id != null) {
                    // The session id goes into the extras only when the session has one.
                    extras.putParcelable("android.support.customtabs.extra.SESSION_ID", id)
                }
                try {
                    session.service.mayLaunchUrl(session.callback, url, extras)
                } catch (e: RemoteException) {
                }
            }
            lock.unlock()
        }
    }

    class SessionConnector {
        // Opens a session once a client is connected and none exists yet
        fun bindSession() {
            lock.lock()
            // A session is created only once and then reused; if newSession returns false or
            // throws, session stays null and the next call tries again.
            if (session == null) {
                client?.let { client ->
                    var tmpSession: CustomTabsSession? = null
                    val callback = CustomTabsCallback()
                    try {
                        if (client.service.newSession(callback)) {
                            tmpSession = CustomTabsSession(client.service, callback, client.componentName)
                        }
                    } catch (e: RemoteException) {
                    }
                    session = tmpSession
                }
            }
            lock.unlock()
        }
    }
}
