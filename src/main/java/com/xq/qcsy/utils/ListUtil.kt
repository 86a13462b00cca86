/*
 * Splits a list into consecutive chunks of size chu, the last one possibly shorter. The chunk
 * count rounds up: 5 items with chu 2 give 3 chunks, [0,2), [2,4) and [4,5), each a subList view
 * of the input.
 */
package com.xq.qcsy.utils

object ListUtil {
    fun <T> splitList(messagesList: List<T>, chu: Int): MutableList<List<T>> {
        val chunks = mutableListOf<List<T>>()
        val numChunks = (messagesList.size + chu - 1) / chu
        for (i in 0 until numChunks) {
            val startIndex = i * chu
            val endIndex = minOf((i + 1) * chu, messagesList.size)
            val chunk = messagesList.subList(startIndex, endIndex)
            chunks.add(chunk)
            LogUtils.logError("list","${messagesList.subList(startIndex, endIndex)}")
            LogUtils.logError("newlist","$chunks")
        }
        return chunks
    }
}
