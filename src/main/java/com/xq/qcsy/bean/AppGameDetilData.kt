/*
 * Immutable detail record for one game: game_type nests FollowGameType entries, images and tags
 * are plain string lists, and the rest are scalar Int or String values.
 */
package com.xq.qcsy.bean

data class AppGameDetilData(
    val discount_ratio: String,
    val game_service: Int,
    val game_type: List<FollowGameType>,
    val game_type_id: String,
    val icon: String,
    val id: Int,
    val images: List<String>,
    val intro: String,
    val is_follow: Int,
    val name: String,
    val platform_game_count: Int,
    val same_game_app: String,
    val tags: List<String>
)
