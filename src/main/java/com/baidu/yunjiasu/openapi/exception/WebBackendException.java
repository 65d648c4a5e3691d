/*
 * Adds only a message constructor, so getCode always returns 0.
 */
package com.baidu.yunjiasu.openapi.exception;

/**
 * web请求错误
 */
public class WebBackendException extends BaseException {

    public WebBackendException(String message) {
        super(message);
    }
}
