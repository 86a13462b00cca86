/*
 * Orders map entries by key for callers that need a fixed key sequence. flattenNestedMap first
 * turns up to three levels of nested maps into bracketed keys such as a[b][c]. Both sorts cast
 * every key to String, so any other key type throws ClassCastException. Ordering uses
 * String.compareTo, which compares character codes and ignores locale.
 */
package com.xq.qcsy.utils

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

object MapUtils {
    // 函数用于比较两个Map.Entry的键
    private fun compareEntryKeys(
        entry1: Map.Entry<*, *>,
        entry2: Map.Entry<*, *>,
    ): Int {
        return (entry1.key as String).compareTo(entry2.key as String)
    }

    // 函数用于比较两个扁平化后的Map.Entry的键
    private fun compareFlatEntryKeys(
        entry1: Map.Entry<*, *>,
        entry2: Map.Entry<*, *>,
    ): Int {
        return (entry1.key as String).compareTo(entry2.key as String)
    }

    fun sortMapByKey(map: Map<*, *>): List<Map.Entry<*, *>> {
        // 将Map.Entry转换为可变列表
        val entryList: MutableList<Map.Entry<*, *>> = ArrayList(map.entries)
        // 使用自定义函数进行排序
        Collections.sort(entryList) { entry1, entry2 ->
            compareEntryKeys(
                entry1,
                entry2,
            )
        }
        return entryList
    }

    /**
     * For example, {"d": 2, "a": {"b": {"c": 1}}} flattens to "a[b][c]" = 1 and "d" = 2, returned
     * in that order. Maps nested deeper than three levels are kept as plain values. When two
     * flattened keys are equal, the entry written last wins.
     */
    fun flattenNestedMap(map: Map<*, *>): List<Map.Entry<*, *>> {
        val flatMap: MutableMap<Any?, Any?> = HashMap()
        // 创建一个可修改的条目列表
        val entryList: MutableList<Map.Entry<*, *>> = ArrayList(map.entries)

        // 遍历 map
        for (outerEntry in entryList) {
            if (outerEntry.value is Map<*, *>) {
                // 创建一个新的可修改的条目列表
                val innerEntryList: MutableList<Map.Entry<*, *>> = ArrayList(
                    (outerEntry.value as Map<*, *>).entries
                )
                for (innerEntry in innerEntryList) {
                    if (innerEntry.value is Map<*, *>) {
                        // 创建一个新的可修改的条目列表
                        val levelEntryList: MutableList<Map.Entry<*, *>> = ArrayList(
                            (innerEntry.value as Map<*, *>).entries
                        )
                        for (levelEntry in levelEntryList) {
                            flatMap[outerEntry.key as String + "[" + innerEntry.key as String + "][" + levelEntry.key as String + "]"] =
                                levelEntry.value
                        }
                        // 打印 flatMap 内容
                        LogUtils.logError("sortarrMap", flatMap.toString())
                    } else {
                        // Null inner values are kept here, unlike null top-level values, which the
                        // test below drops.
                        if (outerEntry.value != null) {
                            flatMap[outerEntry.key as String + "[" + innerEntry.key as String + "]"] =
                                innerEntry.value
                        }
                    }
                }
            } else {
                if (outerEntry.value != null) {
                    flatMap[outerEntry.key] = outerEntry.value
                }
            }
        }
        // 打印 flatMap 内容
        LogUtils.logError("sortarrMap", flatMap.toString())

        // 创建一个新的可修改的条目列表
        val flatEntryList: MutableList<Map.Entry<*, *>> = ArrayList(flatMap.entries)
        // 使用 compareFlatEntryKeys 函数进行排序
        Collections.sort(flatEntryList) { entry1, entry2 ->
            compareFlatEntryKeys(
                entry1,
                entry2,
            )
        }
        // 打印排序后的 flatEntryList 内容
        LogUtils.logError("sortarrMap1", flatEntryList.toString())

        // Prefix keys sort first, so "a" comes before "a[b]". The "[" character sorts after
        // uppercase letters but before lowercase ones.
        return flatEntryList
    }
}
