/*
 * Lets code in this package name ActivityResult as LaunchResult.
 */
package activityresult

typealias LaunchResult = ActivityResult
