package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.tech.core.android.model.ModuleComponent
import mapper.toRenroVan

/**
 * A collection of intents to navigate to the BetRoutingActivity.
 */
object BetRoutingIntents {

    /**
     * Without an explicit preference, the intent asks for online betting.
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        gameType: KNGameTypeEnum,
        betPreference: KNBetPreferenceEnum = KNBetPreferenceEnum.ONLINE
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(
            context, "fr.taltanix.domain.navigation.modules.bet.BetRoutingActivity"
        )
        // A game type with no RenroVan mapping stores a null name rather than throwing.
        intent.putExtra("fr.taltanix.domain.navigation.modules.bet.EXTRA_GAME_TYPE", gameType.toRenroVan()?.name)
        intent.putExtra("fr.taltanix.domain.navigation.modules.bet.EXTRA_BET_PREFERENCE", betPreference.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
