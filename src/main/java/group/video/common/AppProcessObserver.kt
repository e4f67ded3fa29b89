/*
 * Observes a lifecycle through OnLifecycleEvent annotations, binding one handler to ON_STOP and
 * another to ON_START.
 */
package group.video.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppProcessObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgroud() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForceground() {
    }
}
