package concurrent.select

/**
 * Outcome of offering a clause to a select. Only SUCCESSFUL means this clause won and its result
 * was stored.
 */
enum class TrySelectResult {
    /**
     * [SelectInstance.trySelect] has successfully chosen the clause,
     * and its argument has been stored to the result field.
     */
    SUCCESSFUL,

    /**
     * The clause object has been queued to be registered again.
     */
    REREGISTER,

    /**
     * The select has been cancelled.
     */
    CANCELLED,

    /**
     * The clause could not be registered
     * as the select is already in a chosen state.
     */
    ALREADY_SELECTED
}
