/*
 * True only for a non-nullable captured type that has an outer type.
 */
package model.descriptors

fun isRawNonNullType(type: TypeDescriptorBase?): Boolean =
    type is CapturedTypeDescriptor && type.outerType != null && !type.isNullable
