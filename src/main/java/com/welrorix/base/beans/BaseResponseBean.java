package com.welrorix.base.beans;

/**
 * The server's reply envelope: code (200 is success), msg, and the payload data.
 */
public class BaseResponseBean<T> {
    public int code;
    public String msg;
    public T data;
    /** The upload path's answer: the stored files' urls, joined by commas. */
    public String url;

    public T getData() {
        return data;
    }
}
