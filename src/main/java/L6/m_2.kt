package L6

typealias m_2 = kotlin.coroutines.Continuation<Unit>
