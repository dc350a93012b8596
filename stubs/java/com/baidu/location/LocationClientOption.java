/* Stand-in for the Baidu location SDK (not served): plain stand-in. Options are stored; the stand-in has no use for them. */
package com.baidu.location;

public class LocationClientOption {
    String coorType;
    boolean isNeedAddress;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
