/*
 * A callback that reports which list position was tapped.
 */
package com.xq.qcsy.myinterface

interface OnItemActionListener {
    fun onItemClick(position:Int)
}
