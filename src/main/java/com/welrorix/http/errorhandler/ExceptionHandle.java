package com.welrorix.http.errorhandler;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns whatever a request fails with into a ResponseException: an HTTP error keeps its status as
 * the code (401 included), the other failures get one of the ERROR codes and a message to show.
 */
public class ExceptionHandle {

    public static class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORK_ERROR = 1002;
        public static final int TIMEOUT_ERROR = 1006;
    }

    public static ResponseException handleException(Throwable e) {
        if (e instanceof ResponseException) {
            return (ResponseException) e;
        }
        ResponseException ex = new ResponseException(e, ERROR.UNKNOWN);
        if (e instanceof HttpException) {
            ex.code = ((HttpException) e).code();
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException) {
            ex.code = ERROR.PARSE_ERROR;
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.code = ERROR.NETWORK_ERROR;
            ex.message = "连接失败";
        } else if (e instanceof SocketTimeoutException) {
            ex.code = ERROR.TIMEOUT_ERROR;
            ex.message = "连接超时";
        } else {
            ex.message = "未知错误";
        }
        return ex;
    }

    /**
     * code is an HTTP status, a reply's own code (401 when the session is no longer valid) or one
     * of the ERROR codes; message is what the screens show.
     */
    public static class ResponseException extends Exception {
        public int code;
        public String message;

        public ResponseException() {
        }

        public ResponseException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
