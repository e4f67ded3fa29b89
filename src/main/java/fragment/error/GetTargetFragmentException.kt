/*
 * Target-fragment error for reading a fragment's target fragment.
 */
package fragment.error

import androidx.fragment.app.Fragment

class GetTargetFragmentException internal constructor(fragment: Fragment) : TargetFragmentException(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
