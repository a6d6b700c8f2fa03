package purse.model

/**
 * Extends the sealed Status, so it must stay in this package and module.
 */
data object Loading : Status()
