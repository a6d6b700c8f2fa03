/*
 * Kinds of tracked event, each with the title that trackEnumEvent sends as the event name.
 */
package app.tracking5

enum class BatchEventType(val title: String) {

    VISITED_PAGE("visited_page"),
    VISITED_GAME("visited_game"),

    LOGIN("connexion"),

    SCANNED_CODE_PDV("scanned_code_pdv"),
    VISITED_HISTORY("visited_historic"),

    STARTED_BET("started_pdj"),
    CONFIRMED_BET("confirmed_pdj");
}
