package datamapper

import crypto.enrollment.PromptResponse

/**
 * Wraps the JWT that the login-less SDK returns for a signature prompt.
 */
class SignatureLoginLessMapper {
    fun map(jwt: String): PromptResponse = PromptResponse(jwt = jwt)
}
