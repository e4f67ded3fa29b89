package app.home

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

/**
 * Schedules a visibility check shortly after the home models have been rebuilt.
 */
class DelayedPostCallback(private val homeFragment: HomeFragment) :
    OnModelBuildFinishedListener {

    override fun onModelBuildFinished(result: DiffResult) {
        // Posts visibilityCheck 200 ms after each rebuild, but only while the fragment is attached
        // and visible.
        if (!homeFragment.isDetached && homeFragment.isVisible) {
            homeFragment.binding.rootView.postDelayed(homeFragment.visibilityCheck, 200)
        }
    }

}
