/*
 * Stand-in for the Tencent map SDK's lbssearch AddressComponent (the SDK's web service can't be
 * reached from here): a plain holder.
 */
package com.tencent.lbssearch.object.result;

public class AddressComponent {
    public String province;
    public String city;
    public String district;
}
