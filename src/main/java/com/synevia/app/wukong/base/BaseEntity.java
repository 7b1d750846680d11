/*
 * Holds one server reply as status, message and typed data; isSuccess is true only when status
 * equals SUCCESS, so every other value counts as failure.
 */
package com.synevia.app.wukong.base;

/**
 * 服务器返回的数据：状态、消息和数据.
 */
public class BaseEntity<T> {

    /**
     * 成功的状态
     */
    public static final int SUCCESS = 1;

    private int status;
    private String message;
    private T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
