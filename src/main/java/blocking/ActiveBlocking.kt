package blocking

/**
 * A restriction currently set on the player's account.
 */
data class ActiveBlocking(
    val id: String?,
    val type: ActiveBlockingType,
)
