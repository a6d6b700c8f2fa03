package model.descriptors

/**
 * Element representing a declaration.
 **/
interface Descriptor
