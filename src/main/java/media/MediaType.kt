/*
 * Jackson maps the two media kinds to "image" and "video".
 */
package media

import com.fasterxml.jackson.annotation.JsonProperty

enum class MediaType {
    // Image
    @JsonProperty("image")
    IMAGE,

    // Video
    @JsonProperty("video")
    VIDEO;
}
