/*
 * A game app summary with icon, id and name, plus a hand-written toString.
 */
package com.xq.qcsy.bean

data class AppInfo(
    val icon: String,
    val id: Int,
    val name: String
) {
    override fun toString(): String {
        return "AppInfo(icon=" + icon + "" + id + ", name=" + name + ")"
    }
}
