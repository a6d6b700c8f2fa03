/*
 * Hands out a DynamicContentConfigurator, without fixing whether calls share one instance.
 */
package app.postregistration.ui

interface DynamicContentConfiguratorProvider {
    fun getDynamicContentConfigurator(): DynamicContentConfigurator
}
