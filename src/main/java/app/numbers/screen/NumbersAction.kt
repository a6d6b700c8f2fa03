/*
 * Closed set of user intents for the numbers screen, so a handler's when over them can be
 * exhaustive without an else branch.
 */
package app.numbers.screen

sealed class NumbersAction {
    data object Back : NumbersAction()
    data object Play : NumbersAction()
    data object Purse : NumbersAction()
    data object DisplayScreen : NumbersAction()
    data object Retry : NumbersAction()
    data class SelectNumbersCategory(val numbersCategory: NumbersCategoryType) : NumbersAction()
    data class SortNumbers(val numbersSortType: NumbersSortType) : NumbersAction()
    data class ToggleNumber(val number: Int) : NumbersAction()
}
