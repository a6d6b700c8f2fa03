package bet.ui.model

/**
 * A sticky footer action under the name its callers import.
 */
typealias StickyFooterUiModel = StickyFooterUIModel
