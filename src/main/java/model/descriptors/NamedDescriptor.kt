package model.descriptors

import names.Name

/**
 * Basic interface for all descriptors with name
 */
interface NamedDescriptor {
    /**
     * Name of the declaration
     */
    val name: Name
}
