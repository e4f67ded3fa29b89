/*
 * Error for adding a fragment through the <fragment> tag; the message names the fragment and its
 * container, which may be null.
 */
package fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagUsageException internal constructor(fragment: Fragment, container: ViewGroup?) :
    FragmentException(
        fragment,
        "Attempting to use <fragment> tag to add fragment $fragment to " + "container $container"
    )
