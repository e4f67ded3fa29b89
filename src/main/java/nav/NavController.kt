package nav

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, as its screens read it. */
val Fragment.navController get() = findNavController()
