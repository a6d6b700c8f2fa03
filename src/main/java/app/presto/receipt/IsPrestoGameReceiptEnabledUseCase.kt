package app.presto.receipt

import app.betting.model.FeatureFlag2.GlobalFlag.GlobalPresto
import app.betting.model.FeatureFlag2.PrestoFlag
import app.catalog.RemoteConfig
import scancode.ScanCode

/**
 * A Presto game's receipts can be opened when Presto is on and, for the games that have one, the
 * game's own switch is on too.
 */
class IsPrestoGameReceiptEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(scanCode: ScanCode): Boolean {
        if (!featureFlippingRepository.isEnabled(GlobalPresto)) return false
        val gameFlag = when (scanCode) {
            ScanCode.QOD -> PrestoFlag.PrestoQod
            ScanCode.QVGDM -> PrestoFlag.PrestoQvgdm
            ScanCode.APOAL -> PrestoFlag.PrestoApoal
            ScanCode.MLE -> PrestoFlag.PrestoMle
            ScanCode.MBJ -> PrestoFlag.PrestoMbj
            ScanCode.SIX_CR -> PrestoFlag.PrestoSixCR
            ScanCode.DC -> null
        }
        return gameFlag == null || featureFlippingRepository.isEnabled(gameFlag)
    }
}
