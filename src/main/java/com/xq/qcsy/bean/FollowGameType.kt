/*
 * Immutable data class pairing an integer id with a name string.
 */
package com.xq.qcsy.bean

data class FollowGameType(
    val id: Int,
    val name: String
)
