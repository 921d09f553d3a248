/*
 * Stand-in for the Tencent map SDK's lbssearch HttpResponseListener (the SDK's web service can't be
 * reached from here): how the stand-in TencentSearch answers.
 */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T extends BaseObject> {
    void onSuccess(int status, T object);

    void onFailure(int status, String message, Throwable throwable);
}
