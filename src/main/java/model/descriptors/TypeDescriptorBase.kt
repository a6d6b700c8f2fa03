/*
 * Type descriptors get `ClassifierScope`'s default nested-class lookup by class id.
 */
package model.descriptors

interface TypeDescriptorBase : ClassifierScope
