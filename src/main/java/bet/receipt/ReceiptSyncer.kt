package bet.receipt

interface ReceiptSyncer {
    /**
     * Runs one sync of receipts and can only be called from a coroutine.
     */
    suspend fun sync()
}
