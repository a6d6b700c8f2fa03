/*
 * The screen is in exactly one of three states, and only Success carries displayable data.
 */
package postregistration2

sealed class PostRegistrationUiState {
    data object Error : PostRegistrationUiState()
    data object Loading : PostRegistrationUiState()
    data class Success(val model: PostRegistrationUIStateModel) : PostRegistrationUiState()
}
