/*
 * Deserializes one bet grid whose wire fields may be absent or null, and exposes non-null views of
 * them. Each getter replaces null with a default (0, false or an empty list). hasMultiplier reads
 * through multiplier, and specialNumbers returns the first non-empty special-number list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class KNBetGrid internal constructor(
    @SerialName("numbers") private val _numbers: List<Int>? = emptyList(),
    @SerialName("additionalNumbers") private val _additionalNumbers: List<Int>? = emptyList(),
    @SerialName("chanceNumbers") private val _chanceNumbers: List<Int>? = emptyList(),
    @SerialName("starNumbers") private val _starNumbers: List<Int>? = emptyList(),
    @SerialName("plusStar") private val _plusStar: Boolean? = false,
    @SerialName("secondDraw") private val _secondDraw: Boolean? = false,
    @SerialName("multiplier") private val _multiplier: Int? = 0,
    @SerialName("stake") private val _stake: Short? = 0,
    private val generated: Boolean? = false,
) {
    public val hasMultiplier: Boolean
        get() = multiplier > 0

    public val multiplier: Int
        get() = _multiplier ?: 0

    public val numbers: List<Int>
        get() = _numbers ?: emptyList()

    public val plusStar: Boolean
        get() = _plusStar ?: false

    public val secondDraw: Boolean
        get() = _secondDraw ?: false

    public val specialNumbers: List<Int>
        get() {
            // Checks chance, then star, then additional numbers. For example, empty chance numbers
            // and star numbers [3] yield [3], even if additional numbers are also set.
            return when {
                _chanceNumbers?.isNotEmpty() == true -> _chanceNumbers
                _starNumbers?.isNotEmpty() == true -> _starNumbers
                _additionalNumbers?.isNotEmpty() == true -> _additionalNumbers
                else -> emptyList()
            }
        }

    /**
     * Scales the stake by 100 before narrowing to Short, so a stake of 5 gives 500.
     */
    public val stake: Short
        get() = ((_stake ?: 0) * 100).toShort()
}
