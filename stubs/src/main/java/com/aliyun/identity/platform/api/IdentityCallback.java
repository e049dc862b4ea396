// Stand-in for the Aliyun identity SDK's result callback (com.aliyun.identity.platform.api, not served
// here).
package com.aliyun.identity.platform.api;

public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
