/*
 * An Output whose Sink wraps a StringBuilder; each default argument creates a new, empty one.
 */
package writer

import output.Output

class StringOutput(val sink: Sink = Sink()) : Output {
    class Sink(val builder: StringBuilder = StringBuilder())
}
