/* Stand-in for the Umeng share SDK (not served): plain stand-in. A button of the share board. */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
}
