/*
 * Immutable record describing one game app entry, which DiscountGameData holds in its game_app
 * list.
 */
package com.xq.qcsy.bean

data class DiscountGameApp(
	val discount_ratio: String,
	val game_type: List<String>,
	val game_type_id: String,
	val icon: String,
	val id: Int,
	val market_discount_ratio: String,
	val name: String,
	val open_time: Int,
	val tags: List<String>
)
