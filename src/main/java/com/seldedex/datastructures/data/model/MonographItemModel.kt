/*
 * List rows of two kinds; a `when` over this sealed type must handle both to compile as an
 * expression.
 */
package com.seldedex.datastructures.data.model

// One row of the monograph list: a section header or a chapter.
sealed class MonographItemModel {
    data class SectionHeader(val title: String) : MonographItemModel()
    data class Chapter(val chapter: entities.Chapter) : MonographItemModel()
}
