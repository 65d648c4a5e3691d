/*
 * Holds the credentials, endpoint and debug flag the client classes are built from; each field is
 * set once in the constructor, there are no setters, and nothing here checks for null or format.
 */
package com.baidu.yunjiasu.openapi.client;

/**
 * sdk配置: access key, secret key, endpoint (host or host:port, no scheme) and debug logging.
 */
public class SuClientConfig {

    private String accessKey;

    private String secretKey;

    private String endpoint;

    private boolean debugLogEnable;

    /**
     * The endpoint comes third, after both keys; the tests pass it as localhost:port.
     */
    public SuClientConfig(String accessKey, String secretKey, String endpoint, boolean debugLogEnable) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.endpoint = endpoint;
        this.debugLogEnable = debugLogEnable;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean isDebugLogEnable() {
        return debugLogEnable;
    }
}
