package oo

/**
 * Hands out the SportsComponent without exposing how it is built.
 */
interface SportsComponentProvider {
    fun getSportsComponent(): SportsComponent
}
