/*
 * Turns a ModuleFragment description into a Fragment by instantiating its class name through the
 * FragmentManager's FragmentFactory, then hands over its arguments.
 */
package app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import fr.taltanix.tech.core.android.model.ModuleComponent.ModuleFragment

private fun ModuleFragment.instantiateFragment(fragmentManager: FragmentManager) =
        requireNotNull(javaClass.classLoader) { "classLoader is null" }.let {
            fragmentManager.fragmentFactory.instantiate(it, className).apply {
                arguments = this@instantiateFragment.arguments
            }
        }

fun ModuleFragment.toFragment(activity: FragmentActivity): Fragment {
    return toFragment(activity.supportFragmentManager)
}

fun ModuleFragment.toFragment(fragmentManager: FragmentManager): Fragment {
    return instantiateFragment(fragmentManager)
}
