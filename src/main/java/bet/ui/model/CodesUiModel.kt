package bet.ui.model

/**
 * The codes block of a bet under the name its callers import.
 */
typealias CodesUiModel = CodesUIModel
