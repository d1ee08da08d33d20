/*
 * Collecting with it runs the flow's upstream work while keeping nothing.
 */
package app.activity.jobs

import kotlinx.coroutines.flow.FlowCollector

// Collects a flow and drops every value.
object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
