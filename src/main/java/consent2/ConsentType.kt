package consent2

/**
 * Sealed base, so code can match consent categories exhaustively in when expressions.
 */
sealed class ConsentType
