/*
 * A marker interface with no members, so implementers must define no methods.
 */
package pages

interface PageListener
