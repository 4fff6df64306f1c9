// Stand-in for the Aliyun OSS SDK's OSS client type (cloud storage is not rebuilt here): the type
// MyApplication keeps its client as; the app calls nothing on it.
package com.alibaba.sdk.android.oss;

public interface OSS {
}
