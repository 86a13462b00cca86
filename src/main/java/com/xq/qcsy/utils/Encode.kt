/*
 * Provides Base64 encoding of a string's bytes and lowercase hex MD5 digests.
 */
package com.xq.qcsy.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64

/**
 * Base64编码
 */
fun base64Encode(data: String): ByteArray {
    return Base64.getEncoder().encode(data.toByteArray())
}

fun md5(text: String?): String {
    try {
        val md = MessageDigest.getInstance("MD5")
        val array =
            text?.toByteArray()?.let { md.digest(it) }
        val sb = StringBuffer()
        if (array != null) {
            for (i in array.indices) {
                // Masking keeps each byte in 0 to 255, and the padding keeps two digits per byte,
                // so the digest is 32 characters long. A null text yields "".
                val a = array[i].toInt() and 0xff

                var s = Integer.toHexString(a)
                if (s.length < 2) s = "0$s"
                sb.append(s)
            }
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }

}

/**
 * The JVM name keeps this extension from clashing with md5(String?), which compiles to the same
 * static signature.
 */
@JvmName("md5Of")
fun String.md5(): String {
    return md5(this)
}
