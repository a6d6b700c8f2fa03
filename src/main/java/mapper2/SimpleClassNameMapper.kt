/*
 * Names an object by its runtime class's simple name, omitting the package.
 */
package mapper2

class SimpleClassNameMapper : ClassNameMapper {
  override fun invoke(obj: Any): String = obj.javaClass.simpleName
}
