/*
 * Suspending wrapper that calls PersonalFragment.getDownloadList and ignores its CoroutineScope
 * argument.
 */
package com.xq.qcsy.moudle.personal

import kotlinx.coroutines.CoroutineScope

class DownloadListLoader(private val fragment: PersonalFragment) {
    suspend fun invoke(it: CoroutineScope) {
        fragment.getDownloadList()
    }
}
