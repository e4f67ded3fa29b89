/*
 * Kotlin property delegate whose writes report to afterChange, which each subclass supplies.
 */
package delegates

import app.property.Property
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An observed property value. Set through the delegate, or by hand as [value] followed by
 * [afterChange] (as store2's dispatcher does), [afterChange] hears the old and the new value.
 */
abstract class ObservableValue<T>(@JvmField var value: T) : ReadWriteProperty<Any?, T> {
    abstract fun afterChange(property: Property<*>?, oldValue: T, newValue: T)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        this.value = value
        // Runs after value is replaced, even when old and new are equal, and always passes null
        // for the Property.
        afterChange(null, oldValue, value)
    }
}
