/*
 * Subclasses the JPush common service and adds no behaviour of its own.
 */
package com.xq.qcsy.reviever

import cn.jpush.android.service.JCommonService

class JCoreService :JCommonService() {
}
