package crypto.enrollment

/**
 * The answer to a signature prompt: the JWT signed with the device keys.
 */
class PromptResponse(
    val jwt: String,
)
