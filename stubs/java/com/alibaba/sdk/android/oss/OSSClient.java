// Stand-in for the Aliyun OSS SDK's OSSClient (cloud storage is not rebuilt here): holds the endpoint,
// credentials and settings it is built with and opens no connection.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSPlainTextAKSKCredentialProvider credentialProvider;
    private final ClientConfiguration conf;

    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf;
    }
}
