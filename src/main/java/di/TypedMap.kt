/*
 * Holds one value per Class key, and each set replaces the previous one. get casts the stored
 * value back to the key's type.
 */
package di

sealed class TypedMap {

    class MutableTypedMap : TypedMap() {

        private val values = HashMap<Class<*>, Any>()

        operator fun <T : Any> get(key: Class<T>): T {
            return key.cast(values[key])
        }

        operator fun <T : Any> set(key: Class<T>, value: T) {
            values[key] = value
        }
    }
}
