/*
 * Keeps its own message and numeric code instead of passing them to Exception, so getMessage is
 * overridden to expose the stored message, returning an empty string when it is null.
 */
package com.baidu.yunjiasu.openapi.exception;

public class BaseException extends Exception {
    private static final long serialVersionUID = 1L;
    /**
     * 定义报错信息
     */
    private String message;
    /**
     * 报错码
     */
    private int code;

    /**
     * Leaves code at its default of 0.
     */
    public BaseException(String message) {
        this.message = message;
    }

    public BaseException(String message, int code) {
        this.message = message;
        this.code = code;
    }

    /**
     * @return the message
     */
    @Override
    public String getMessage() {
        if (this.message == null) {
            return "";
        }
        return this.message;
    }

    /**
     * @return the code
     */
    public int getCode() {
        return this.code;
    }
}
