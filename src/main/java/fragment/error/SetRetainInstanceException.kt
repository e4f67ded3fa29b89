/*
 * Retain-instance error for setting a fragment's retain instance.
 */
package fragment.error

import androidx.fragment.app.Fragment

class SetRetainInstanceException internal constructor(fragment: Fragment) : RetainInstanceException(
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)
