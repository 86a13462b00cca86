/*
 * A named list of BannerDataItem in which every override just calls the ArrayList implementation,
 * so it behaves exactly like ArrayList<BannerDataItem>.
 */
package com.xq.qcsy.bean

class BannerListData : ArrayList<BannerDataItem>()
{
    override fun contains(element: BannerDataItem): Boolean {
        return super.contains(element)
    }
    override val size: Int
        get() = super.size
    override fun indexOf(element: BannerDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BannerDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): BannerDataItem {
        return super.removeAt(index)
    }
    override fun remove(element: BannerDataItem): Boolean {
        return super.remove(element)
    }

}
