package purse.model

/**
 * Extends the sealed Status2, so it must stay in this package and module.
 */
data object Loading : Status2()
