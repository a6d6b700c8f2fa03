package rp

/**
 * Hands out the ResultsComponent without exposing how it is built.
 */
interface ResultsComponentProvider {
    fun getResultsComponent(): ResultsComponent
}
