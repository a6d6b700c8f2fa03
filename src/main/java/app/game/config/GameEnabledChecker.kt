package app.game.config

import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Whether the scan of shop receipts is on for a game (remote flags): the global scan flag and the
 * game's own scan flag must both be on. Games without a scan flag can't be scanned.
 */
class GameEnabledChecker(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabledForGameType(gameType: GameType): Boolean {
        val gameScanFlag: FeatureFlag2 = when (gameType) {
            GameType.LOTO, GameType.SUPER_LOTO, GameType.GRAND_LOTO -> FeatureFlag2.LotoFlag.LotoScan
            GameType.EUROMILLIONS, GameType.MY_MILLION -> FeatureFlag2.EuromillionsFlag.EuromillionsScan
            GameType.EURODREAMS -> FeatureFlag2.EurodreamsFlag.EurodreamsScan
            GameType.KENO -> FeatureFlag2.KenoFlag.KenoScan
            GameType.AMIGO -> FeatureFlag2.AmigoFlag.AmigoScan
            GameType.CRESCENDO, GameType.ILLIKO, GameType.BINGO -> return false
        }
        return featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalScan) &&
            featureFlippingRepository.isEnabled(gameScanFlag)
    }
}
