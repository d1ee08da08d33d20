/*
 * A mutable holder whose fields start as null or false and are filled one at a time; toString
 * shows only the number, category and title.
 */
package model

// A program read from the assets, before it becomes an entities.Program row (see SaveItemsBlock).
class Program {
    var programNo: Int? = null
    var category: String? = null
    var categoryName: String? = null
    var title: String? = null
    var path: String? = null
    var isFavourite = false
    var code: String? = null

    override fun toString() = "Program(programNo=$programNo, category=$category, title=$title)"
}
