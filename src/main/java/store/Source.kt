/*
 * Source is a marker type; SourceMapper turns one into any value and can be written as a lambda.
 */
package store

interface Source

fun interface SourceMapper {
    fun map(source: Source): Any?
}
