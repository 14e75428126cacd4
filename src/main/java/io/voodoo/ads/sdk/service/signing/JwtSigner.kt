package io.voodoo.ads.sdk.service.signing

import android.util.Base64
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl
import org.json.JSONObject

object JwtSigner {
    private const val JWT_HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}"

    /**
     * Computes the MD5 digest of the string as a hex string.
     */
    fun String.md5(): String = hash(this, "MD5")

    /**
     * Computes the SHA-256 digest of the string as a hex string.
     */
    fun String.sha256(): String = hash(this, "SHA-256")

    /**
     * Signs a JSON body using the HS256 algorithm.
     */
    fun signBody(body: String, bundleId: String): String {
        // The payload is the hex MD5 of the canonical body string, not a JSON claims object. The
        // verifier has to rebuild the same string.
        val md5 = buildJsonPayload(body).md5()
        // The key is the bundle id plus "|android", lowercased, so "Com.Game" gives
        // "com.game|android".
        return buildToken(
            header = JWT_HEADER,
            payload = md5,
            secret = "$bundleId|android".lowercase(Locale.ROOT)
        )
    }

    /**
     * Signs URL query parameters using the HS256 algorithm.
     */
    fun signUrl(url: HttpUrl, bundleId: String): String {
        val md5 = buildQueryPayload(url).md5()
        return buildToken(
            header = JWT_HEADER,
            payload = md5,
            secret = "$bundleId|android".lowercase(Locale.ROOT)
        )
    }

    /**
     * Hex-encodes the digest of the input computed with the given algorithm.
     */
    private fun hash(input: String, algorithm: String): String {
        val md = MessageDigest.getInstance(algorithm)
        val digested = md.digest(input.toByteArray())
        // Each byte becomes two lowercase hex digits, so MD5 yields 32 characters and SHA-256
        // yields 64.
        return digested.joinToString("") { byte -> "%02x".format(byte) }
    }

    /**
     * Encodes input bytes to URL-safe base64 without padding or wrapping.
     */
    private fun base64Encode(input: ByteArray) = Base64.encodeToString(
        input,
        Base64.URL_SAFE or
                Base64.NO_PADDING or
                Base64.NO_WRAP
    )

    /**
     * Generates HMAC-SHA256 signature for the input string using the given secret.
     */
    private fun hmacSha256(input: String, secret: String): String? = try {
        val mac = Mac.getInstance("HmacSHA256")
        val secretKeySpec = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
        mac.init(secretKeySpec)

        // <--- The input is signed here
        val rawHmac = mac.doFinal(input.toByteArray())
        base64Encode(rawHmac)
    } catch (e: Exception) {
        null
    }

    /**
     * Constructs a JWT token from header, payload, and secret.
     */
    private fun buildToken(header: String, payload: String, secret: String): String {
        // Header and payload are base64url-encoded without padding. The signature covers
        // "header.payload".
        val encodedHeader = base64Encode(header.toByteArray())
        val encodedPayload = base64Encode(payload.toByteArray())
        val bindings = "$encodedHeader.$encodedPayload"
        return "$bindings.${hmacSha256(bindings, secret)}"
    }

    /**
     * Parses JSON body into a sorted string format.
     */
    private fun buildJsonPayload(body: String): String {
        val builder = StringBuilder()
        val json = JSONObject(body)

        // Sorting keys makes the signature independent of field order, so {"b":1,"a":"X"} gives
        // "a=x|b=1".
        val keys = json.keys()
            .asSequence()
            .toList()
            .sorted()

        keys.forEach { key ->
            if (builder.isNotEmpty()) {
                builder.append("|")
            }
            builder.append(key)
                .append("=")
                .append(json.get(key))
        }

        // Lowercasing the whole string means keys or values that differ only in case sign the
        // same.
        return builder.toString().lowercase(Locale.ROOT).trim()
    }

    /**
     * Parses URL query parameters into a sorted string format.
     */
    private fun buildQueryPayload(url: HttpUrl): String {
        val builder = StringBuilder()

        // A repeated name contributes only its first value. A name with no value appends "null".
        url.queryParameterNames()
            .sorted()
            .forEach { key ->
                if (builder.isNotEmpty()) {
                    builder.append("|")
                }
                builder.append(key)
                    .append("=")
                    .append(url.queryParameter(key))
            }

        return builder.toString().lowercase(Locale.ROOT).trim()
    }
}
