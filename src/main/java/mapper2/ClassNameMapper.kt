/*
 * Turns any object into a name string, callable as a plain function.
 */
package mapper2

interface ClassNameMapper : (Any) -> String
