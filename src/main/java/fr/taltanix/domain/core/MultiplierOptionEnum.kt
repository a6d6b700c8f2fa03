package fr.taltanix.domain.core

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class MultiplierOptionEnum(@get:JsonValue val value: Int) {
    NONE(0),
    SIMPLE(1),
    THREE_MIN(2);

    companion object {
        // Unknown or missing values fall back to NONE.
        @JsonCreator
        @JvmStatic
        fun getByValue(value: Int?): MultiplierOptionEnum = value?.let { number ->
            values().firstOrNull { it.value == number } ?: NONE
        } ?: NONE

        // SIMPLE and THREE_MIN count as the same (active) multiplier state.
        @JvmStatic
        fun isSameMultiplierState(first: MultiplierOptionEnum, second: MultiplierOptionEnum): Boolean =
            first == second ||
                (first == SIMPLE || first == THREE_MIN) && (second == SIMPLE || second == THREE_MIN)
    }

    /**
     * Either active option, SIMPLE or THREE_MIN, yields 2. NONE yields 0.
     */
    fun getRalsaViaGenerationValue(): Int =
        if (this == NONE) 0 else 2

}
