/*
 * Re-exports the FaqRepository from app.faq under app.remote.
 */
package app.remote

typealias FaqRepository = app.faq.FaqRepository
