/*
 * Represents text either as a ready value or as an Android string resource with optional format
 * arguments or a plural quantity, and turns it into a String or AnnotatedString. The composable
 * asString and asAnnotatedString read resources through Compose and must run inside composition.
 * resolveString does the same work from a Context, for use outside Compose.
 */
package app.banner

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/** The earlier name of [TextUIModel], kept for its callers. */
typealias LocalizedText = TextUIModel

sealed class TextUIModel {

    data class DynamicString(val value: String) : TextUIModel()

    data class DynamicAnnotatedString(val value: AnnotatedString) : TextUIModel()

    /**
     * A string resource; the subclasses add format arguments or a plural quantity.
     */
    open class Res(open val id: Int, open val args: Array<out Any> = emptyArray()) : TextUIModel() {

        class QuantityRes(
            override val id: Int,
            override val args: Array<out Any> = emptyArray(),
            val quantity: Int
        ) : Res(id, args) {

            constructor(id: Int, arg: Any, quantity: Int) : this(id, arrayOf(arg), quantity)
        }

        class FormattedRes(override val id: Int, override val args: Array<out Any> = emptyArray()) : Res(id, args) {

            constructor(id: Int, arg: Any) : this(id, arrayOf(arg))

            /** Several format arguments given one by one, e.g. FormattedRes(id, period, date). */
            constructor(id: Int, first: Any, second: Any, vararg rest: Any) : this(id, arrayOf(first, second, *rest))
        }

        // Format arguments are compared by content, not by array identity
        override fun equals(other: Any?): Boolean {
            // Plain Res instances keep reference equality, and only the two subclasses compare by
            // value.
            if (this !is FormattedRes && this !is QuantityRes) return super.equals(other)
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Res
            if (id != other.id) return false
            // The cast cannot fail because the class check above already matched, so two
            // QuantityRes with the same id and empty args but quantities 1 and 2 are unequal.
            if (this is QuantityRes && quantity != (other as QuantityRes).quantity) return false
            if (!args.contentEquals(other.args)) return false
            return true
        }

        /**
         * Quantity is not mixed into the hash, so QuantityRes values differing only in quantity
         * share a hash while equal objects still hash equally.
         */
        override fun hashCode(): Int =
            if (this !is FormattedRes && this !is QuantityRes) super.hashCode()
            else id * 31 + args.contentHashCode()
    }

    /**
     * DynamicAnnotatedString keeps its spans; every other case is wrapped as plain text.
     */
    @Composable
    fun asAnnotatedString(): AnnotatedString = when (this) {
        is DynamicAnnotatedString -> value
        else -> buildAnnotatedString { append(asString()) }
    }

    /**
     * The subclass branches must come before the Res branch, since Res would also match them and a
     * QuantityRes would lose its quantity.
     */
    @Composable
    fun asString(): String = when (this) {
        is DynamicString -> value
        is DynamicAnnotatedString -> value.toString()
        is Res.FormattedRes -> stringResource(id, *args)
        is Res.QuantityRes -> pluralStringResource(id, quantity, *args)
        is Res -> stringResource(id, *args)
    }

    fun resolveString(context: Context): String = when (this) {
        is DynamicString -> value
        is DynamicAnnotatedString -> value.toString()
        is Res.FormattedRes -> when {
            // With no arguments, the resource text is returned without format processing.
            args.isEmpty() -> context.getString(id)
            else -> context.getString(id, *args)
        }
        is Res.QuantityRes -> when {
            // The quantity picks the plural form, and any given args are formatted into it.
            args.isEmpty() -> context.resources.getQuantityString(id, quantity)
            else -> context.resources.getQuantityString(id, quantity, *args)
        }
        is Res -> when {
            args.isEmpty() -> context.getString(id)
            else -> context.getString(id, *args)
        }
    }
}
