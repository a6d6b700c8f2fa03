package model.descriptors

/**
 * Read through ClassDescriptor.sourceKind to tell source classes from binary ones.
 */
enum class DescriptorSourceKind {
    /** Descriptors created from source code */
    SOURCE,
    /** Descriptors loaded from compiled classes */
    BINARY
}
