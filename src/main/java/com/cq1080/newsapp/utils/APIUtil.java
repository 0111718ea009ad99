package com.cq1080.newsapp.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class APIUtil {

    /**
     * 返回一份新的参数 Map (可传 null, 得到空 Map), 作为请求体发出.
     */
    public static Map<Object, Object> requestMap(Map<Object, Object> map) {
        // A copy, so later changes to the caller's map do not alter the request body.
        Map<Object, Object> params = new HashMap<>();
        if (map != null) {
            params.putAll(map);
        }
        return params;
    }
}
