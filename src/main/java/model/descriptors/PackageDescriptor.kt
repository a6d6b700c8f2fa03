package model.descriptors

import names.FqName
import names.Name

/**
 * Provides access to contents of a package.
 **/
interface PackageDescriptor : ClassifierContainer, Descriptor {
    /**
     * Non-null, unlike ClassDescriptor.fqName, so callers need no null check here.
     */
    val fqName: FqName

    /**
     * Subpackages of this package
     */
    val subpackages: Collection<PackageDescriptor>

    /**
     * Returns the classes whose names match the filter
     */
    fun getMembersFiltered(nameFilter: (Name) -> Boolean): Collection<ClassDescriptor>
}
