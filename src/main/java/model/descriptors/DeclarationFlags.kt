package model.descriptors

import descriptors.model.Visibility

/**
 * An interface that determines flags of declarations.
 */
interface DeclarationFlags : Descriptor {
    /**
     * Marker for "actual" declarations
     */
    val isActual: Boolean

    /**
     * Marker for "override" declarations
     */
    val isOverride: Boolean

    /**
     * Describes the visibility of the declaration
     */
    val visibility: Visibility

    /**
     * Marks current descriptor as external declaration
     */
    val isExternalDeclaration: Boolean
}
