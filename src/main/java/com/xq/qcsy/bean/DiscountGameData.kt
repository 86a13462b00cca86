/*
 * Immutable record grouping a list of DiscountGameApp entries with their own id, name, image,
 * style and weigh values.
 */
package com.xq.qcsy.bean

data class DiscountGameData(
	val end_time: Int,
	val game_app: List<DiscountGameApp>,
	val game_app_ids: String,
	val id: Int,
	val image: String,
	val name: String,
	val style: Int,
	val updated_at: String,
	val weigh: Int
)
