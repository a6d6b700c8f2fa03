/*
 * Sealed set of scan effects: camera start with game choice ids, or scanning disabled.
 */
package receipt.scan

sealed class ScanEffect {
    data class InitCamera(val gameChoices: List<Int>) : ScanEffect()
    data object ScanFeatureDisable : ScanEffect()
}
