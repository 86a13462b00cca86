/*
 * Describes one index list entry, carrying its image, weight, style and nested game apps.
 */
package com.xq.qcsy.bean

data class IndexListData(
    val id: Int,
    val name: String,
    val image: String,
    val weigh: Int,
    val type: String,
    val style: String,
    val game_app_ids: String,
    val game_app: List<IndexListGameApp>
)
