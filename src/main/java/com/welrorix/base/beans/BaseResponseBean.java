package com.welrorix.base.beans;

/**
 * The server's reply envelope: code (200 is success), msg, and the payload data.
 */
public class BaseResponseBean<T> {
    public int code;
    public String msg;
    /** What an upload answers: the stored file's address, several joined by commas. */
    public String url;
    public T data;

    public T getData() {
        return data;
    }
}
