/*
 * Serializes values of any type T as enum entries, matching each position in choices to the name
 * at the same position in choicesNames. On decoding, an index out of range or any exception in
 * decoding yields choices[defaultIndex]. On encoding, a value absent from choices is written as
 * the entry at defaultIndex.
 */
package fr.taltanix.appfdj.common.core.utils

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class HasardCommonEnumSerializer<T : Any>(
    serialName: String,
    private val choices: Array<T>,
    choicesNames: Array<String>,
    private val defaultIndex: Int,
) : KSerializer<T> {

    /**
     * One STRING-kind element per name, named serialName.name; encodeEnum and decodeEnum map
     * between an index and the element name at that index.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
        choicesNames.forEach { enumVal ->
            element(enumVal, PrimitiveSerialDescriptor("$serialName.$enumVal", PrimitiveKind.STRING))
        }
    }

    override fun deserialize(decoder: Decoder): T {
        // runCatching also turns a name that decodeEnum rejects into the default.
        return runCatching {
            val index = decoder.decodeEnum(descriptor)
            when {
                // With three choices and defaultIndex 0, a decoded index of 5 or -1 yields
                // choices[0].
                index < 0 -> choices[defaultIndex]
                index >= choices.size -> choices[defaultIndex]
                else -> choices[index]
            }
        }.getOrElse { choices[defaultIndex] }
    }

    override fun serialize(encoder: Encoder, value: T) {
        // indexOf compares with equals, so if choices holds duplicates the first index wins.
        val index = choices.indexOf(value)
        if (index != -1) {
            encoder.encodeEnum(descriptor, index)
        } else {
            encoder.encodeEnum(descriptor, defaultIndex)
        }
    }
}
