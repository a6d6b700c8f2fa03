package model.descriptors

import types.ValueType

/**
 * ValueDescriptor is a type descriptor backed by a value type.
 */
interface ValueDescriptor : TypeDescriptorBase {
    /**
     * Type of the value
     */
    val type: ValueType
}
