/*
 * Gives a BetNavigator to code that holds only this provider.
 */
package bet.navigation

interface BetNavigatorProvider {
    fun getBetNavigator(): BetNavigator
}
