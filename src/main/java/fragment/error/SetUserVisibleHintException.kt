/*
 * Error for setting a fragment's user visible hint; the message includes the requested value.
 */
package fragment.error

import androidx.fragment.app.Fragment

class SetUserVisibleHintException internal constructor(fragment: Fragment, isVisibleToUser: Boolean) :
    FragmentException(
        fragment,
        "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
    )
