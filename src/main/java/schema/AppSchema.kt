package schema

/**
 * The shared JSON (de)serializer under its renamed name: kotlinx.serialization's Json.
 */
typealias AppSchema = kotlinx.serialization.json.Json
