package app.ext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.contract.MainView

fun MainView.registerFragmentCallbacks(fm: FragmentManager) {
    val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // An AppBarHost's app bar is attached as soon as its view exists, before it is shown.
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            if (f is MainView.AppBarHost) {
                attachAppBar(f)
            }
        }

        // When an AppBarHost's view is destroyed, its app bar leaves with it.
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (f is MainView.AppBarHost) {
                detachAppBar(f)
            }
        }
    }
    // Passing false means nested child fragments of registered fragments are not observed.
    fm.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
}
