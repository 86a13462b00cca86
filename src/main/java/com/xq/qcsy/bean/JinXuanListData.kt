/*
 * A mutable list type holding JinXuanListDataItem elements, which gives such a list a class name
 * of its own.
 */
package com.xq.qcsy.bean

class JinXuanListData : ArrayList<JinXuanListDataItem>(){
    /**
     * Each override here only forwards to ArrayList, so membership, size, index search and removal
     * act exactly like the inherited versions, matching elements by equals.
     */
    override fun contains(element: JinXuanListDataItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: JinXuanListDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: JinXuanListDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: JinXuanListDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): JinXuanListDataItem {
        return super.removeAt(index)
    }
}
