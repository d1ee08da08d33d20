/*
 * The visitor builder is the same class as the span registry, SpanRegistry.
 */
package visitors

typealias VisitorRegistry = registry.SpanRegistry
