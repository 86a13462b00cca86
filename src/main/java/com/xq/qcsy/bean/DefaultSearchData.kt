/*
 * Immutable value holding one default search string, with generated equals, hashCode and copy.
 */
package com.xq.qcsy.bean

data class DefaultSearchData(

	val default_search: String

)
