/*
 * Validation choice: accept every category at once, or set one category's state.
 */
package consent2

sealed class ValidationState {
    data object ValidateAll : ValidationState()

    data class Check(
        val type: ConsentType,
        val activated: Boolean,
    ) : ValidationState()
}
