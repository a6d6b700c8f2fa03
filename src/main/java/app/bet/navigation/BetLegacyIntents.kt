/*
 * Builds intents for the legacy bet activity. Every other function here calls createLegacyIntent,
 * which writes the game type, bet preference and bet mode as enum names, plus the initial bet and
 * a new-preparation flag. It adds the replay id and draw mask only when they are given. The
 * wrappers each fix a few arguments: a new bet, a bet mapped from catalog grids, a retail bet, or
 * a replay.
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import app.betting.model.GameType
import app.bet.mapping.BetMapper
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.tech.core.android.model.ModuleComponent
import mapper.toKNGameType

/**
 * A collection of intents to navigate to the BetLegacyActivity.
 */
object BetLegacyIntents {

    /**
     * Every key shares the legacy activity's package prefix, and the receiving activity must read
     * these exact strings.
     */
    private const val EXTRA_GAME_TYPE = "fr.taltanix.apps.maitre.bet.view.EXTRA_GAME_TYPE"

    private const val EXTRA_BET_PREF = "fr.taltanix.apps.maitre.bet.view.EXTRA_BET_PREF"

    private const val EXTRA_INITIAL_BET = "fr.taltanix.apps.maitre.bet.view.EXTRA_INITIAL_BET"

    private const val EXTRA_BET_MODE = "fr.taltanix.apps.maitre.bet.view.EXTRA_BET_MODE"

    private const val EXTRA_REPLAY_ID = "fr.taltanix.apps.maitre.bet.view.EXTRA_REPLAY_ID"

    private const val EXTRA_DRAW_MASK = "fr.taltanix.apps.maitre.bet.view.EXTRA_DRAW_MASK"

    private const val EXTRA_NEW_PREPARATION = "fr.taltanix.apps.maitre.bet.view.EXTRA_NEW_PREPARATION"

    fun createLegacyIntent(
        context: Context,
        gameType: KNGameTypeEnum,
        betPref: KNBetPreferenceEnum = KNBetPreferenceEnum.ONLINE,
        initialBet: KNBetRecapDemat? = null,
        betMode: KNBetModeEnum? = null,
        replayId: Long? = null,
        newPreparation: Boolean = false,
        drawMask: Int? = null
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(
            context,
            "fr.taltanix.apps.maitre.bet.view.BetLegacyActivity"
        )
        intent.putExtra(EXTRA_GAME_TYPE, gameType.name)
        intent.putExtra(EXTRA_BET_PREF, betPref.name)
        // A null mode still writes this key, with a null value, so the key is present either way.
        intent.putExtra(EXTRA_BET_MODE, betMode?.name)
        intent.putExtra(EXTRA_INITIAL_BET, initialBet)
        intent.putExtra(EXTRA_NEW_PREPARATION, newPreparation)
        // Replay id and draw mask are written only when non-null, so the receiver can tell whether
        // they were given by using hasExtra.
        replayId?.let {
            intent.putExtra(EXTRA_REPLAY_ID, it)
        }
        drawMask?.let {
            intent.putExtra(EXTRA_DRAW_MASK, it)
        }
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }

    /**
     * The defaults apply here: ONLINE preference, no mode, no replay id, no draw mask, and
     * newPreparation false.
     */
    @JvmStatic
    fun createNewBetIntent(
        context: Context,
        gameType: KNGameTypeEnum,
        initialBet: KNBetRecapDemat?
    ): ModuleComponent.ModuleIntent.Activity =
        createLegacyIntent(context, gameType, initialBet = initialBet)

    /**
     * Converts the catalog GameType to KNGameTypeEnum, then maps the grids into a recap through a
     * new BetMapper and uses it as the initial bet.
     */
    @JvmStatic
    fun createGridsIntent(
        context: Context,
        gameType: GameType,
        grids: List<BetGrid>
    ): ModuleComponent.ModuleIntent.Activity =
        createLegacyIntent(
            context,
            gameType.toKNGameType(),
            initialBet = BetMapper().toCatalogRecap(gameType, grids, true)
        )

    fun createRetailIntent(
        context: Context,
        gameType: KNGameTypeEnum,
        initialBet: KNBetRecapDemat?
    ): ModuleComponent.ModuleIntent.Activity =
        createLegacyIntent(
            context,
            gameType,
            betPref = KNBetPreferenceEnum.RETAIL,
            initialBet = initialBet
        )


    /**
     * Sets only the replay id and the mode. A null mode is passed on and stored as a null name.
     */
    fun createReplayIntent(
        context: Context,
        gameType: KNGameTypeEnum,
        replayId: Long,
        mode: KNBetModeEnum?,
    ): ModuleComponent.ModuleIntent.Activity =
        createLegacyIntent(context, gameType, replayId = replayId, betMode = mode)

}
