package model.descriptors

import names.Name

/**
 * Defines a kind of Descriptors that are marked with names.
 */
interface NamedDeclaration : Descriptor {
    /**
     * Name of the declaration
     */
    val name: Name
}
