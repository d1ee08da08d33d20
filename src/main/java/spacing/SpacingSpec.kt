/*
 * Two mutable integers, both 0 until they are set.
 */
package spacing

// Table padding and rule width (the tables plugin is not served).
class SpacingSpec {
    var padding = 0
    var ruleWidth = 0
}
