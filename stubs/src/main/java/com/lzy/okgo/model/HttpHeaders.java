// Stand-in for OkGo 2.x's HttpHeaders (com.lzy.okgo.model): an ordered header map that the app fills
// directly or through put().
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
