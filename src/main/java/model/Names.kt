/*
 * Gives the chapter, FAQ and monograph list-item types short local names; DsaChapter and Chapter
 * name the same class.
 */
package model

import com.seldedex.datastructures.data.model.MonographItemModel

typealias DsaChapter = entities.Chapter
typealias Chapter = entities.Chapter
typealias Faq = entities.Faq
typealias SectionItem = MonographItemModel.SectionHeader
typealias ChapterItem = MonographItemModel.Chapter
