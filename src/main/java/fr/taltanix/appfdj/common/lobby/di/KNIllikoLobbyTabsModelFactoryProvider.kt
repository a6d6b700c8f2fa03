/*
 * Supplies KNIllikoLobbyTabsModelFactory instances to a Kodein no-argument binding, acting as its
 * creation function.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.illiko.KNIllikoLobbyTabsModelFactory
import org.kodein.di.bindings.NoArgBindingDI

internal object KNIllikoLobbyTabsModelFactoryProvider : (NoArgBindingDI<*>) ->
KNIllikoLobbyTabsModelFactory {
    /**
     * Never reads the binding context. Each invocation returns a newly constructed factory.
     */
    override fun invoke(`$this$provider`: NoArgBindingDI<*>): KNIllikoLobbyTabsModelFactory =
            KNIllikoLobbyTabsModelFactory()
}
