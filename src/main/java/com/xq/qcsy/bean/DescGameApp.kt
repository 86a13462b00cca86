/*
 * A game app with service description text, icon, id and name, plus a hand-written toString that
 * replaces the generated one.
 */
package com.xq.qcsy.bean

data class DescGameApp(
    val game_service_text: String,
    val icon: String,
    val id: Int,
    val name: String
) {
    override fun toString(): String {
        return "DescGameApp(game_service_text=" + game_service_text + ", icon=" + icon + "" + id + ", name=" + name + ")"
    }
}
