package navigation

/**
 * Something that can open the destination of a deeplink, through its router.
 */
interface DeeplinkRouting {
    val router: DeeplinkRouter
}
