/*
 * Abstract base for the get and set retain-instance errors; it adds nothing to FragmentException.
 */
package fragment.error

import androidx.fragment.app.Fragment

abstract class RetainInstanceException internal constructor(
    fragment: Fragment,
    message: String?
) :
    FragmentException(fragment, message)
