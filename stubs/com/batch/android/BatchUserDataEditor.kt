// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

/** Collects user edits; save() ends the edit without sending anything. */
class BatchUserDataEditor {
    private var identifier: String? = null
    private val attributes = LinkedHashMap<String, Any>()

    fun setIdentifier(identifier: String?): BatchUserDataEditor {
        this.identifier = identifier
        return this
    }

    fun setAttribute(key: String, value: String): BatchUserDataEditor {
        attributes[key] = value
        return this
    }

    fun setAttribute(key: String, value: Double): BatchUserDataEditor {
        attributes[key] = value
        return this
    }

    fun removeAttribute(key: String): BatchUserDataEditor {
        attributes.remove(key)
        return this
    }

    fun save() {}
}
