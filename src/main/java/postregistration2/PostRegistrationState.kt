/*
 * Screen state wrapper whose UI state is Loading when built without arguments.
 */
package postregistration2

data class PostRegistrationState(
    val uiState: PostRegistrationUiState = PostRegistrationUiState.Loading
)
