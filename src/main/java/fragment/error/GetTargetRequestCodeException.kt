/*
 * Target-fragment error for reading a fragment's target request code.
 */
package fragment.error

import androidx.fragment.app.Fragment

class GetTargetRequestCodeException internal constructor(fragment: Fragment) : TargetFragmentException(
    fragment,
    "Attempting to get target request code from fragment $fragment"
)
