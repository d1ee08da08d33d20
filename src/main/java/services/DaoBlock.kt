/*
 * Runs one write on ds_tbl_programs inside a single database transaction and returns that write's
 * result. It can be called as a Callable or as a suspend function. invoke simply calls call, so
 * the blocking work runs on the coroutine's current thread.
 */
package services

import ds.writers.ProgramDao
import entities.Program
import java.util.concurrent.Callable

// Transactional ds_tbl_programs writes: kind 7 stores the asset programs (IGNORE keeps stored
// favourites across starts), kind 8 updates one program. Also named SaveItemsBlock.
class DaoBlock(val kind: Int, val dao: ProgramDao, val item: Any?) : Callable<Any?>, suspend () -> Any? {
    override suspend fun invoke(): Any? = call()

    override fun call(): Any? {
        val db = dao.database
        db.beginTransaction()
        try {
            val result: Any? = when (kind) {
                // An element that is not a model.Program throws, and the whole batch rolls back.
                7 -> (item as List<*>).forEach {
                    val p = it as model.Program
                    dao.insertIgnoreAdapter.insert(Program(0, p.programNo, p.title, p.category, p.categoryName, p.path, p.isFavourite, p.code, null))
                }
                else -> dao.updateAdapter.handle(item)
            }
            // The transaction is marked successful only after the write returns. endTransaction in
            // finally then commits, or rolls back if an exception was thrown.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
