package flows

typealias ValueFlow<T> = kotlinx.coroutines.flow.Flow<T>
typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
