/*
 * Wraps a named analytics value, rejecting the name at construction if it matches NameValidator's
 * current patterns, with an optional ValueType that carries a short prefix. Typed constructor
 * overloads take String, Int, Long, Double, Boolean or Array<String> values and default the type
 * to null, while the Any overload accepts any value but needs the type argument. Equality and
 * hashing use only the name, ignoring case, so a set of properties keeps one entry per name.
 */
package app.analytics2

import java.util.Locale

/**
 * Container of a named value for Analytics.
 * <p>
 * Value can be any type without limitations ([String], [Boolean], [Integer], etc.).
 */
class Property {

    val name: String
    val value: Any
    val type: ValueType?

    constructor(name: String, value: Any, type: ValueType?) {
        // Throws IllegalArgumentException when NameValidator.matches reports a match, so only
        // names that match none of the patterns are accepted.
        require(!NameValidator.matches(name, NameValidator.NamePatterns.get()))
        this.name = name
        this.value = value
        this.type = type
    }

    constructor(name: String, value: String, type: ValueType? = null) {
        require(!NameValidator.matches(name, NameValidator.NamePatterns.get()))
        this.name = name
        this.value = value
        this.type = type
    }

    constructor(name: String, value: Int, type: ValueType? = null) {
        require(!NameValidator.matches(name, NameValidator.NamePatterns.get()))
        this.name = name
        this.value = value
        this.type = type
    }

    constructor(name: String, value: Long, type: ValueType? = null) {
        require(!NameValidator.matches(name, NameValidator.NamePatterns.get()))
        this.name = name
        this.value = value
        this.type = type
    }

    constructor(name: String, value: Double, type: ValueType? = null) {
        require(!NameValidator.matches(name, NameValidator.NamePatterns.get()))
        this.name = name
        this.value = value
        this.type = type
    }

    constructor(name: String, value: Boolean, type: ValueType? = null) {
        require(!NameValidator.matches(name, NameValidator.NamePatterns.get()))
        this.name = name
        this.value = value
        this.type = type
    }

    constructor(name: String, value: Array<String>, type: ValueType? = null) {
        require(!NameValidator.matches(name, NameValidator.NamePatterns.get()))
        this.name = name
        this.value = value
        this.type = type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Value and type are ignored here, so Property("Plan", "free") equals Property("plan", 3),
        // and a hash set keeps whichever of the two was added first.
        return other is Property && name.equals(other.name, ignoreCase = true)
    }

    override fun hashCode(): Int {
        return name.lowercase(Locale.ROOT).hashCode()
    }

    /**
     * Types of property values.
     */
    enum class ValueType(val prefix: String) {

        STRING("s"),
        INTEGER("n"),
        FLOAT("f"),
        DATE("d"),
        BOOLEAN("b"),
        /**
         * Array types are "a:" followed by the element type's prefix, so INTEGER_ARRAY is "a:n",
         * built on INTEGER's "n".
         */
        STRING_ARRAY("a:s"),
        INTEGER_ARRAY("a:n"),
        FLOAT_ARRAY("a:f"),

    }

}
