/*
 * Lets the data-model package use the entities Chapter row type.
 */
package com.seldedex.datastructures.data.model

typealias Chapter = entities.Chapter
