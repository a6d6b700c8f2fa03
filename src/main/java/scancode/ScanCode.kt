package scancode

import app.catalog.ReferenceFormatter
import java.util.Locale

/**
 * The Presto games whose receipts can be scanned (QR code) or typed. key is the game's name as it
 * stands in its web game URL and in the URL a receipt's QR code holds.
 */
enum class ScanCode(val key: String) {
    QOD("qod"),
    QVGDM("qvgdm"),
    APOAL("apoal"),
    MLE("mle"),
    MBJ("mbj"),
    SIX_CR("6cr"),
    DC("dc");

    companion object {
        /**
         * The game a scanned QR code belongs to: the one whose key is a whole part (path segment,
         * host label or parameter) of the URL. Throws IllegalArgumentException for any other code.
         */
        fun from(rawValue: String): ScanCode {
            val parts = rawValue.lowercase(Locale.ROOT).split('/', '.', '?', '&', '=', '#', ':').toSet()
            return entries.firstOrNull { it.key in parts }
                ?: throw IllegalArgumentException("No Presto game in scanned code $rawValue")
        }
    }
}

/**
 * The web game URL that opens the receipt ref of the game scanCode.
 */
fun build(scanCode: ScanCode, prestoPropertiesRepository: ReferenceFormatter, ref: String): String =
    when (scanCode) {
        ScanCode.QOD -> prestoPropertiesRepository.resolveQodUrl(ref)
        ScanCode.QVGDM -> prestoPropertiesRepository.resolveQvgdmUrl(ref)
        ScanCode.APOAL -> prestoPropertiesRepository.resolveApoalUrl(ref)
        ScanCode.MLE -> prestoPropertiesRepository.resolveMleUrl(ref)
        ScanCode.MBJ -> prestoPropertiesRepository.resolveMbjUrl(ref)
        ScanCode.SIX_CR -> prestoPropertiesRepository.resolveCrUrl(ref)
        ScanCode.DC -> prestoPropertiesRepository.resolveDcUrl(ref)
    }
