/*
 * Supplies a fixed list of fragments to a view pager by position and logs the count each time the
 * pager asks for it.
 */
package com.xq.qcsy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.xq.qcsy.config.ConfigUtils
import com.xq.qcsy.utils.LogUtils

class IndexAdapter(fragmentManager: FragmentManager,
                   private  val  fragmentlist: List<Fragment>):
    FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        LogUtils.logError(ConfigUtils.channelName+"count",fragmentlist.size.toString())
        return fragmentlist.size
    }

    /**
     * position must be within fragmentlist; the list is used as given, so its order is the page
     * order.
     */
    override fun getItem(position: Int): Fragment {
        return fragmentlist[position]
    }
}
