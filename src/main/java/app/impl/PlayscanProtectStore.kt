package app.impl

import app.game.config.IsRiskyGamesEnabledUseCase
import app.session3.GetGameHabitScoringCodeUseCase
import fr.taltanix.appfdj.common.account.core.data.api.KNPlayscanProtectStatusEnum
import fr.taltanix.appfdj.common.account.core.store.KNPlayscanProtectStoreProtocol
import storemapping.toPlayscanFeatureStatus

/**
 * Play scan protect store implementation.
 *
 * @property getGameHabitScoringCodeUseCase Use case providing the game habit scoring code
 * @property isRiskyGamesEnabledUseCase Use case to know if risky games are enabled or not
 */
class PlayscanProtectStore(
    private val getGameHabitScoringCodeUseCase: GetGameHabitScoringCodeUseCase,
    private val isRiskyGamesEnabledUseCase: IsRiskyGamesEnabledUseCase
): KNPlayscanProtectStoreProtocol{

    /**
     * The result is PLAYSCAN_PROTECT_G when risky games are disabled or when the scoring code maps
     * to null. The scoring code is always read and mapped, because takeIf checks the flag only
     * after mapping.
     */
    override val playscanProtectStatus: KNPlayscanProtectStatusEnum
        get() = getGameHabitScoringCodeUseCase().toPlayscanFeatureStatus().takeIf {
            isRiskyGamesEnabledUseCase.execute()
        } ?: KNPlayscanProtectStatusEnum.PLAYSCAN_PROTECT_G
}
