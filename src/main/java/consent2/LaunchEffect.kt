/*
 * Launch effects: succeed, open parameters, or load the given URL in a web view.
 */
package consent2

internal sealed class LaunchEffect {
    data object Success : LaunchEffect()

    data object LaunchParameter : LaunchEffect()

    data class LaunchWebView(
        val url: String,
    ) : LaunchEffect()
}
