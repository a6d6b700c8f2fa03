/*
 * Extension that gives read access to a SchemaHolder's cache property.
 */
package app.schema

import app.schema.SchemaCache

fun SchemaHolder.getSchemaCache(): SchemaCache {
        return cache

}
