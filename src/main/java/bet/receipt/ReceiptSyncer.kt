package bet.receipt

interface ReceiptSyncer {
    /**
     * Runs the migration of the stored EuroDreams flash codes once and can only be called from a
     * coroutine.
     */
    suspend fun migrateEdmsRalsaVia()
}
