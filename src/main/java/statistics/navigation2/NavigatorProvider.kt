/*
 * Exposes a StatisticsNavigator to code that must move between statistics screens.
 */
package statistics.navigation2

interface NavigatorProvider {
    val navigator: StatisticsNavigator
}
