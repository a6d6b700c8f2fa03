package app.analytics2

import java.util.Collections

/**
 * Bean of an event containing {@link String} name and a set of {@link Property properties}.
 * <p>
 * The bean has it's Builder declared to maintain safety with naturally mutable bean.
 */
class Event private constructor(val name: String, val properties: Set<Property>) {

    /**
     * toMutableSet copies, so changing the returned builder never alters this event.
     */
    fun toBuilder() = Builder(name, properties.toMutableSet())

    companion object EventCompanion

    /**
     * Builder of [Event].
     */
    class Builder(private var name: String, private val properties: MutableSet<Property> = mutableSetOf()) {
        /**
         * Name shouldn't be a blank string, if it is - [IllegalStateException] will be thrown.
         *
         * @return new instance of event
         */
        fun build(): Event {
            // Names such as "" or "   " fail here with IllegalStateException.
            check(name.isNotBlank()) { "Event name should be filled" }
            // The event gets a copy, so properties added to this builder afterwards stay out of it.
            return Event(name, Collections.unmodifiableSet(properties.toSet()))
        }

        /**
         * Adds property to be attached to event.
         * <p>
         * **Property** is kind of key-value storage attached to **Event**, but compacted for more specific
         * using.
         * @see [Property]
         *
         * @return a Builder instance to chain building
         */
        fun addProperties(properties: Collection<Property>): Builder {
            // Properties are equal by case-insensitive name, so an added property whose name
            // already exists is dropped and the earlier one kept.
            this@Builder.properties.addAll(properties)
            return this
        }

        /**
         * Adds properties to be attached to event.
         * <p>
         * **Property** is kind of key-value storage attached to **Event**, but compacted for more specific
         * using.
         * @see [Property]
         *
         * @return a Builder instance to chain building
         */
        fun addProperties(vararg properties: Property): Builder {
            this@Builder.properties.addAll(properties)
            return this
        }

        /**
         * Equality follows the current name and properties, so it changes as properties are added.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (name != other.name) return false
            if (properties != other.properties) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + properties.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(name=$name, properties=$properties)"
        }
    }


}
