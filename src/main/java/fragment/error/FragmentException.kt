package fragment.error

import androidx.fragment.app.Fragment

// Base for errors raised when a fragment is used in a disallowed way
abstract class FragmentException internal constructor(
    @JvmField val fragment: Fragment,
    message: String?
) :
    RuntimeException(message)
