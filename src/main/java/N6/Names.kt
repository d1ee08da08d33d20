// kotlinx.coroutines.channels.BufferOverflow under its shrunk name.
package N6

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
