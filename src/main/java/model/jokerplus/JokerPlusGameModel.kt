/*
 * Describes one Joker+ game row: its name and selection, two stakes, and an option that can be
 * shown, selected and enabled.
 */
package model.jokerplus

data class JokerPlusGameModel(
    val name: String,
    val selected: Boolean,
    val gameData: Any,
    val firstStakeValue: String,
    val firstStakeSelected: Boolean,
    val firstStakeData: Any,
    val secondStakeValue: String,
    val secondStakeSelected: Boolean,
    val secondStakeData: Any,
    val optionValue: String,
    val optionSelected: Boolean,
    val optionEnabled: Boolean
)
