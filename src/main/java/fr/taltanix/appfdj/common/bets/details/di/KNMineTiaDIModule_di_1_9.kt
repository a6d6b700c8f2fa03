package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelFactory
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI

/**
 * Visibility [internal]
 */
internal object KNMineTiaModelFactoryCreator : Function2<BindingDI<out Any>, KNGameTypeEnum, KNMineTiaModelFactory> {
    /**
     * Takes a bare KNGameTypeEnum as its argument and creates a new KNMineTiaModelFactory on
     * every invocation.
     */
    override fun invoke(factory: BindingDI<out Any>, gameType: KNGameTypeEnum): KNMineTiaModelFactory =
            KNMineTiaModelFactory(factory.di, gameType)
}
