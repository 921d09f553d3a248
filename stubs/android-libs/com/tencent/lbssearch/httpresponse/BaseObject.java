/*
 * Stand-in for the Tencent map SDK's lbssearch BaseObject (the SDK's web service can't be reached
 * from here): the common type of the stand-in TencentSearch's answers.
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
