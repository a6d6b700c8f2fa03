/*
 * Lets a Context or a Fragment declare a RedirectionNavigator with by. Each read builds a new
 * navigator, and the Fragment form throws if the fragment is not attached.
 */
package app.slices

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RedirectionNavigatorDelegate : ReadOnlyProperty<Context, RedirectionNavigator> {
    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): RedirectionNavigator = RedirectionNavigator(context = thisRef)

    /**
     * Builds the navigator from the context the fragment is attached to.
     */
    operator fun getValue(
        fragment: Fragment,
        property: KProperty<*>,
    ): RedirectionNavigator = RedirectionNavigator(context = fragment.requireContext())
}
