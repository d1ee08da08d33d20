package app.datastore

/**
 * Runs [block] and returns its result.
 */
suspend fun runStoreBlock(block: StoreBlock) = block()
