/*
 * Launch outcomes; only LaunchWebView carries data, the URL to show, the other two none.
 */
package consent2

internal sealed class LaunchResult {
    data object Success : LaunchResult()

    data object LaunchPrivacyExemption : LaunchResult()

    data class LaunchWebView(
        val url: String,
    ) : LaunchResult()
}
