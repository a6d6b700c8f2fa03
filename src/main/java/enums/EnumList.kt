/*
 * Sealed list type for enum constants; its implementations must live in this module and package.
 */
package enums

public sealed interface EnumList<E : Enum<E>> : List<E>
