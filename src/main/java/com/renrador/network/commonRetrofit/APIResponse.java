package com.renrador.network.commonRetrofit;

/**
 * The server's reply envelope {code, message, data}; code 0 means success. A call that never
 * reached the server is handed to observers as code 404 with a message and no data.
 */
public class APIResponse<T> {
    /**
     * 0 means success; other values come from the server or from LiveDataCallAdapter.
     */
    private int code;
    private String message;
    private T data;

    /**
     * No-argument constructor for Gson.
     */
    public APIResponse() {
    }

    /**
     * Used to build failure replies on the device.
     */
    public APIResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
