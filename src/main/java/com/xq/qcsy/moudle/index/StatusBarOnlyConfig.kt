/*
 * Callable configuration that makes the bar described by the given BarConfig transparent.
 */
package com.xq.qcsy.moudle.index

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

private class StatusBarOnlyConfig {

    operator fun invoke(barConfig: BarConfig) {
        barConfig.apply {
            transparent()
        }
    }

}
