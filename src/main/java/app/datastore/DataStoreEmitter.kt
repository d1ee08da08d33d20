package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [delegate]:
 * - index 0: unwraps a [StoreState], rethrowing read failures.
 * - any other index: emits whether the full-stack flag is set in the given [Preferences].
 */
class DataStoreEmitter(
    private val delegate: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Index 0 must receive a StoreState; any other value type fails this cast with
                // ClassCastException.
                val state = value as StoreState
                delegate.emit(
                    when (state) {
                        is FailureState -> throw state.cause
                        is ValueState -> state.value
                        is UnavailableState, is ClosedState -> throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                )
            }
            else -> {
                val preferences = value as Preferences
                // A missing FULL_STACK key reads as null, so an absent key and false both emit
                // false.
                delegate.emit(preferences[AppPreferences.FULL_STACK] == true)
            }
        }
    }
}
