/*
 * An abstract holder of a nullable buffer array; subclasses implement n and i.
 */
package O6

// SharedFlowImpl's buffer, head index and tail cleanup.
abstract class y_2 {
    var f: Array<Any?>? = null
    abstract fun n(): Long
    abstract fun i()
}
