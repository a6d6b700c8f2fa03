/*
 * Three fixed destination values; ordinal order follows declaration order.
 */
package app.variation.model

enum class Destination {
    HOME,
    CATALOG,
    POST_REGISTRATION,
}
