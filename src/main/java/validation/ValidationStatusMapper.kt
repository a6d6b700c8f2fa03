package validation

import channel.DataChannel

class ValidationStatusMapper {
    /**
     * The status is matched on the channel's exact name; null or an unknown value gives null.
     */
    fun fromValidationStatus(validationStatus: String?): DataChannel? =
        DataChannel.entries.firstOrNull { it.name == validationStatus }
}
