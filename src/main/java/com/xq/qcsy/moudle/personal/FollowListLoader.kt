/*
 * Suspending wrapper that calls PersonalFragment.getFollowGameList and ignores its CoroutineScope
 * argument.
 */
package com.xq.qcsy.moudle.personal

import kotlinx.coroutines.CoroutineScope

class FollowListLoader(private val fragment: PersonalFragment) {
    suspend fun invoke(it: CoroutineScope) {
        fragment.getFollowGameList()
    }
}
