/*
 * Progress of the recap view model's auto, add and refresh flash requests.
 */
package app.bet.viewmodel

enum class RecapState {
    BEGIN, SUCCESS, ERROR
}
