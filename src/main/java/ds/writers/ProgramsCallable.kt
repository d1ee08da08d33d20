/*
 * Second name for ProgramQueryCallable, so both names refer to one type.
 */
package ds.writers

typealias ProgramsCallable = ProgramQueryCallable
