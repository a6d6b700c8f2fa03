/*
 * Creates an instance of the class a ClassFactory names, by reflection through its public
 * no-argument constructor, and checks the result against the expected type. Each reflective
 * failure handled here is rethrown as IllegalStateException, keeping the class name and the cause.
 */
package app.ext

import fr.taltanix.tech.core.android.model.ModuleComponent
import java.lang.reflect.InvocationTargetException

fun <F> ModuleComponent.ModuleIntent.ClassFactory<F>.instantiate(factoryClass: Class<F>): F {
    val className = this.className
    // The class loader that loaded ClassFactory resolves the name, so the target class must be
    // visible to it; a null loader fails before any lookup.
    val classLoader = ModuleComponent.ModuleIntent.ClassFactory::class.java.classLoader ?: throw IllegalStateException("Failed to instantiate $className: class loader is null")
    return try {
        // Passing true runs the class's static initializers before the constructor is looked up.
        val clazz = Class.forName(className, true, classLoader)
        val constructor = clazz.getConstructor()
        val instance = constructor.newInstance()
        // cast throws ClassCastException when the instance is not a factoryClass, which the
        // handler below rewraps.
        factoryClass.cast(instance)
    } catch (e: ClassNotFoundException) {
        throw IllegalStateException("Failed to instantiate $className: make sure class name exists", e)
    } catch (e: ClassCastException) {
        throw IllegalStateException("Failed to instantiate $className: make sure class is a valid subclass of ${factoryClass.name}", e)
    } catch (e: InstantiationException) {
        throw IllegalStateException("Failed to instantiate $className: make sure class name exists, is public, and has a public empty constructor", e)
    } catch (e: IllegalAccessException) {
        throw IllegalStateException("Failed to instantiate $className: make sure class name exists, is public, and has a public empty constructor", e)
    } catch (e: NoSuchMethodException) {
        throw IllegalStateException("Failed to instantiate $className: could not find constructor", e)
    } catch (e: InvocationTargetException) {
        throw IllegalStateException("Failed to instantiate $className: calling constructor caused an exception", e)
    }
}
