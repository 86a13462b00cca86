/*
 * Pairs an id and name with a flag boolean that can change.
 */
package com.xq.qcsy.bean

data class TypeData(val id: Int,val name: String,var flag: Boolean)
