package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.model.illiko.KNIllikoLobbyTabsModelFactory
import lw0.k_2

/**
 * Receiver is ignored; a new tabs model factory is returned on every call.
 */
internal object KNIllikoLobbyTabsModelFactoryProvider : (k_2<*>) ->
KNIllikoLobbyTabsModelFactory {
    override fun invoke(`$this$provider`: k_2<*>): KNIllikoLobbyTabsModelFactory =
            KNIllikoLobbyTabsModelFactory()
}
