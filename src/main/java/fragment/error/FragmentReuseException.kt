/*
 * Error for reusing a fragment; the message gives the fragment and its previous ID.
 */
package fragment.error

import androidx.fragment.app.Fragment

class FragmentReuseException internal constructor(
    fragment: Fragment, previousFragmentId: String
) : FragmentException(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
