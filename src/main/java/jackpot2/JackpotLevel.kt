/*
 * Jackson maps the JSON value "9" to this single jackpot level.
 */
package jackpot2

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("EnumEntryName")
enum class JackpotLevel {
    @JsonProperty(value = "9")
    SUPER_MEGA_JACKPOT_GARANTI;
}
