package di

/**
 * Hands out the BetComponent that the betting screens inject from.
 */
interface BetComponentProvider {
    fun betComponent(): BetComponent
}
