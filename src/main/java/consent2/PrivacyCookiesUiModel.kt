package consent2

import androidx.compose.ui.text.AnnotatedString

/**
 * Display data for one consent category: title, styled content, enabled flag and category.
 */
internal data class PrivacyCookiesUiModel(
    val title: String,
    val content: AnnotatedString,
    val enabled: Boolean,
    val type: ConsentType,
) {
    /**
     * Content prints through AnnotatedString.toString, which gives its plain text.
     */
    override fun toString(): String =
        "PrivacyCookiesUIModel(title=$title, content=$content, enabled=$enabled, type=$type)"
}
