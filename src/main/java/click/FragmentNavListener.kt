package click

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.lorsania.app.R

/** The navigator of the graph's fragment destinations, shown in MainActivity's nav_host_fragment. */
@Navigator.Name("fragment")
class FragmentNavListener(activity: FragmentActivity, fragmentManager: FragmentManager) :
    FragmentNavigator(activity, fragmentManager, R.id.nav_host_fragment)
