/*
 * A Runnable that, only while the fragment is attached and visible, re-runs Epoxy visibility
 * tracking and then removes the fragment's model-build listener.
 */
package app.home

class VisibilityCheckTask(private val homeFragment: HomeFragment) : Runnable {
    override fun run() {
        if (homeFragment.isDetached || !homeFragment.isVisible) return
        homeFragment.apply {
            epoxyController.clearVisibilityStates()
            epoxyController.requestVisibilityCheck()
            this.homeController.removeModelBuildListener(modelBuildListener)
        }
    }

}
