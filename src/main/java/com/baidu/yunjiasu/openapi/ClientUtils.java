package com.baidu.yunjiasu.openapi;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 请求签名工具
 */
public class ClientUtils {

    /**
     * Builds the signed headers of one request. The signature is Base64 of HMAC-SHA256, keyed with
     * the secret key, of path, timestamp, nonce and the params sorted by key as key=value joined
     * with '&amp;', these four joined with '\n'. The secret key itself is never sent.
     */
    public static Map<String, String> getRequestHeader(String accessKey, String secretKey, String path,
                                                       Map<String, Object> params) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("X-Access-Key", accessKey);
        headers.put("X-Timestamp", timestamp);
        headers.put("X-Nonce", nonce);
        headers.put("X-Signature", sign(secretKey, path, timestamp, nonce, params));
        return headers;
    }

    /**
     * The signature of getRequestHeader, from its four parts.
     */
    public static String sign(String secretKey, String path, String timestamp, String nonce,
                              Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(String.valueOf(entry.getValue()));
        }
        String content = path + "\n" + timestamp + "\n" + nonce + "\n" + query;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
