/*
 * A marker interface with no members; StringOutput implements it.
 */
package output

interface Output
