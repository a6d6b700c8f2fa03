package fr.taltanix.appfdj.common.core.utils

/**
 * Helper that parses a YouTube url and returns the video id.
 */
class KNYouTubeHelper {

    /**
     * @param url the YouTube url.
     * @return the video id if url is a proper YouTube url or `null` otherwise.
     */
    fun getVideoId(url: String?): String? {
        // Only the first match in the url is used.
        if (url == null) return null
        // Regex of video id is `[0-9A-z-_]{11}`.
        // With this piece of regex:
        // `(/|%3D|v=|vi=)([0-9A-z-_]{11})([%#?&]|$)`
        // the video id is the matched group whose value is 11 characters long.
        // The start avoids false positives on other query values,
        // and the end is bound with regex : `([%#?&]|$)`
        return """(/|%3D|v=|vi=)([0-9A-z-_]{11})([%#?&]|${'$'})""".toRegex()
            .find(url)
            ?.groups
            ?.find { group -> group?.value?.length == 11 }
            ?.value
    }
}
