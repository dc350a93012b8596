/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in. Stores the user token and the activity to open
 * after recording. */
package com.aliyun.svideo.base;

public class AliyunSvideoActionConfig {
    private static final AliyunSvideoActionConfig INSTANCE = new AliyunSvideoActionConfig();
    private String userToken;
    private String recordFinishActivity;

    public static AliyunSvideoActionConfig getInstance() {
        return INSTANCE;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void registerRecordFinishActivity(String className) {
        recordFinishActivity = className;
    }
}
