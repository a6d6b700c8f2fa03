/*
 * User data that updateUserProfile pushes to the profile: the id becomes the identifier, the
 * balance in hundredths is converted to units, and the first name is stored. Any null field
 * removes that profile value, and equality treats two nulls as matching.
 */
package app.tracking5

class BatchUserProxy(
    val id: String?,
    val balance: Long?,
    val firstName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchUserProxy) return false

        if (id != other.id) return false
        if (balance != other.balance) return false
        if (firstName != other.firstName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatchUserProxy(id=$id, balance=$balance, firstName=$firstName)"
    }
}
