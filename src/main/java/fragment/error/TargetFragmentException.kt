/*
 * Abstract base for the target fragment and request code errors; it adds nothing to
 * FragmentException.
 */
package fragment.error

import androidx.fragment.app.Fragment

abstract class TargetFragmentException internal constructor(
    fragment: Fragment,
    message: String?
) :
    FragmentException(fragment, message)
