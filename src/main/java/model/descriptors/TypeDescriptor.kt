package model.descriptors

/**
 * Descriptor for named types.
 */
interface TypeDescriptor : ClassifierContainer, NamedDeclaration
