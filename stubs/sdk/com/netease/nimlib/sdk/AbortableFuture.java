/* Stand-in for the NetEase IM SDK (not available here): called members only. */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
}
