/*
 * A result slot that is completed once with a consume outcome.
 */
package coroutines

typealias DeferredResult = kotlinx.coroutines.CompletableDeferred<billing.ConsumeOutcome>
