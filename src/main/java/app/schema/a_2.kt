package app.schema

/**
 * The shared JSON (de)serializer under its renamed name: kotlinx.serialization's Json.
 */
typealias a_2 = kotlinx.serialization.json.Json
