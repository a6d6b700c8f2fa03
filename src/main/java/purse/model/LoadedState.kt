package purse.model

/**
 * The history is loaded; [items] holds one row per transaction line, possibly none.
 */
data class LoadedState(val items: List<TransactionHistoryUIModel>) : Status2()
