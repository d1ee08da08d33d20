/*
 * Short names for Play Billing's BillingResult and ConsumeResult types.
 */
package billing

typealias ResponseResult = com.android.billingclient.api.BillingResult
typealias ConsumeOutcome = com.android.billingclient.api.ConsumeResult
