// Stand-in for the Aliyun identity SDK's result (com.aliyun.identity.platform.api, not served here).
package com.aliyun.identity.platform.api;

public class IdentityResponse {
    public int code;
    public String message;
    public String certifyId;
}
