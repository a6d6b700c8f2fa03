package h90

/**
 * Hands out the DrawResultComponent without exposing how it is built.
 */
interface DrawResultComponentProvider {
    fun getDrawResultComponent(): DrawResultComponent
}
