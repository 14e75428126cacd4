/*
 * Checks JwtSigner against a token built independently in the test. The payload is the hex MD5 of
 * the body's key=value pairs, sorted by key, lowercased and joined with "|". It is signed with
 * HMAC-SHA256 under the lowercased bundle ID followed by "|android". Body signing must ignore key
 * order and change with any value or bundle. URL signing builds the payload from the query
 * parameters in the same way.
 */
package io.voodoo.ads.sdk.service.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class JwtSignerTest {

    /** The token worked out here from its definition: HS256 over header.payload, key "bundle|android". */
    private static String expected(String sortedPairs, String bundleId) throws Exception {
        StringBuilder md5 = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, so the payload text is always 32
        // characters long.
        for (byte b : MessageDigest.getInstance("MD5").digest(sortedPairs.getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02x", b));
        }
        // JWT segments use URL-safe Base64 without padding, so no segment contains "=".
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(md5.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        // For the bundle "Com.Game" the key bytes are those of "com.game|android".
        mac.init(new SecretKeySpec((bundleId.toLowerCase() + "|android").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The token is header.payload.signature, where the signature is the MAC over the first two
        // segments joined by a dot.
        return signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void signsBodiesAndUrlsWithTheDerivedKey() throws Exception {
        String token = JwtSigner.INSTANCE.signBody("{\"b\":\"X\",\"a\":1}", "Com.Game");
        // The body {"b":"X","a":1} becomes a=1|b=x: keys are sorted, the value X is lowercased and
        // the number is written as 1.
        assertEquals(expected("a=1|b=x", "Com.Game"), token);
        assertEquals(token, JwtSigner.INSTANCE.signBody("{\"a\":1,\"b\":\"X\"}", "Com.Game"));
        assertNotEquals(token, JwtSigner.INSTANCE.signBody("{\"a\":2,\"b\":\"X\"}", "Com.Game"));
        // Only the bundle differs here, which is enough to change the signature.
        assertNotEquals(token, JwtSigner.INSTANCE.signBody("{\"a\":1,\"b\":\"X\"}", "com.other"));

        HttpUrl url = HttpUrl.get("http://127.0.0.1/api/sync?sdk=3.0.1&bundle=com.game");
        // The query sdk=3.0.1&bundle=com.game gives bundle=com.game|sdk=3.0.1. The host and path
        // do not enter the payload.
        assertEquals(expected("bundle=com.game|sdk=3.0.1", "com.game"), JwtSigner.INSTANCE.signUrl(url, "com.game"));
    }
}
