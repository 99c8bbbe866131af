/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes. Null input, blank input and any caught
 * exception all give an empty string, and the exception is printed rather than thrown.
 */
package h.f.b0.e.digest

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Hasher {
    fun toMd5Hex(value: String?): String {
        if (value == null || value.isBlank()) {
            return ""
        }
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.reset()
            messageDigest.update(value.toByteArray(charset("UTF-8")))
            val resultByteArray = messageDigest.digest()
            val stringBuffer = StringBuffer()
            for (i in resultByteArray.indices) {
                // Masking with 0xFF turns the signed byte into 0..255, so byte -1 gives "ff". A
                // one-digit result such as 0x0A -> "a" is padded to "0a", which keeps 32
                // characters for the 16-byte digest.
                val tempStr = Integer.toString(resultByteArray[i].toInt() and 0xFF, 16)
                if (tempStr.length == 1) {
                    stringBuffer.append("0").append(tempStr)
                } else {
                    stringBuffer.append(tempStr)
                }
            }
            return stringBuffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
