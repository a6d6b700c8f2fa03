/*
 * Enumerates the kinds of class declaration.
 */
package descriptors.model;

public enum ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    /**
     * True only for OBJECT and ENUM_ENTRY, since each of these kinds has exactly one instance.
     */
    public boolean isSingleton() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
