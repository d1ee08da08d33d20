/*
 * BillingRepository and BillingClientWrapper are one type under two names.
 */
package app.billing

typealias BillingRepository = BillingClientWrapper
