/*
 * Stand-in for the Tencent map SDK's lbssearch AdInfo (the SDK's web service can't be reached from
 * here): a plain holder.
 */
package com.tencent.lbssearch.httpresponse;

public class AdInfo {
    public String adcode;
}
