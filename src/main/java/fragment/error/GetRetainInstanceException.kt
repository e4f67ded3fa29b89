/*
 * Retain-instance error for reading a fragment's retain instance.
 */
package fragment.error

import androidx.fragment.app.Fragment

class GetRetainInstanceException internal constructor(fragment: Fragment) : RetainInstanceException(
    fragment,
    "Attempting to get retain instance for fragment $fragment"
)
