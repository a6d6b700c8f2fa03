/*
 * Hands out an ActivityConfigurator, without fixing whether calls share one instance.
 */
package app.postregistration.ui

interface ActivityConfiguratorProvider {
    fun getActivityConfigurator(): ActivityConfigurator
}
