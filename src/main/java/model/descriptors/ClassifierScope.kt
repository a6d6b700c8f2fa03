package model.descriptors

import names.FqName

/**
 * ClassifierScope looks up nested classes by the fully qualified name of their class id.
 * Returns the first matching element, or null.
 **/

interface ClassifierScope : ClassifierContainer {
    /**
     * A class with a null classId never matches, because fqName itself is never null.
     */
    override fun getNestedClass(fqName: FqName): ClassLikeDescriptor? {
        return nestedClasses.firstOrNull { it.classId?.asFqName() == fqName }
    }
}
