// Stand-in for OkGo 2.x's CacheMode (com.lzy.okgo.cache): the app only asks for NO_CACHE, which is what
// the stand-in's requests always do.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
