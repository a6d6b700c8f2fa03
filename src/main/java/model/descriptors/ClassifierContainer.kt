package model.descriptors

import names.FqName

/**
 * Base interface for declarations containing nested class-like elements.
 */
interface ClassifierContainer : Descriptor {
    /**
     * Returns true if object is an inner class, and false otherwise
     */
    val isInnerClass: Boolean

    /**
     * Nested class-like elements
     */
    val nestedClasses: Collection<ClassLikeDescriptor>

    /**
     * Returns nested class that has specified fully qualified name if one was found
     * @param fqName - fully qualified name of the class
     */
    fun getNestedClass(fqName: FqName): ClassLikeDescriptor?
}
