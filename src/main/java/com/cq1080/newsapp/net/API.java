/*
 * Response envelope that Gson fills through Retrofit: code, msg and a payload of type T.
 * APIService.call treats code 1 as success.
 */
package com.cq1080.newsapp.net;

/**
 * 服务器返回的外层: {"code": 1, "msg": "ok", "data": ...}; code 1 为成功.
 */
public class API<T> {

    private int code;
    private String msg;
    /**
     * May be null even on success; call hands it to onSuccess as it is.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
