/*
 * Receives a request's outcome: onSuccess with typed data, onError with a message.
 */
package com.cq1080.newsapp.net;

public interface OnCallBack<T>{
    void onSuccess(T data);
    void onError(String msg);
}
