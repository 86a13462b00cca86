package com.xq.qcsy.myinterface

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

abstract class XPopupAbstractCallBack : XPopupCallback {
    override fun a(popupView: BasePopupView) {
    }

    override fun c(popupView: BasePopupView) {
    }

    override fun f(popupView: BasePopupView) {
    }

    override fun g(popupView: BasePopupView) {
    }

    override fun h(popupView: BasePopupView) {
    }

    override fun onBackPressed(popupView: BasePopupView): Boolean {
        return false
    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {
    }

    override fun onDrag(
        popupView: BasePopupView,
        value: Int,
        percent: Float,
        upOrLeft: Boolean
    ) {
    }

    override fun i(popupView: BasePopupView) {
    }
}
