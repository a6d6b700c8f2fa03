package app.redirection

/**
 * Which target a banner click follows: the button's action or the banner's own route.
 */
enum class RedirectionType {
    ACTION,
    ROUTE,
}
