/*
 * Groups two UI models that each carry a name, and TAS also carries remaining days as a String.
 */
package app.mission.ui

sealed class NamedModel(open val name: String) : SealedUiModel() {
    data class RDLC(override val name: String) : NamedModel(name)
    data class TAS(
        override val name: String,
        val remainingDays: String
    ) : NamedModel(name)
}
