/*
 * Replacement for XHttp2's SimpleCallBack (the library is not served): the code only names the
 * type, it calls none of its members.
 */
package com.xuexiang.xhttp2.callback;

public abstract class SimpleCallBack<T> {
}
