/*
 * Lists the subscription screens, and DETAILS.name doubles as the details navigation route.
 */
package app.subscription

enum class SubscriptionTab {
    DETAILS,
    SUBSCRIPTION
}
