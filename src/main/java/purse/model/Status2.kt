package purse.model

/**
 * Subclasses may sit in other files of this package and module, as Loading does.
 */
sealed class Status {
    data object Disconnected : Status()
}
