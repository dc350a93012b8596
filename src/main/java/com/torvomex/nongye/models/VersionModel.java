package com.torvomex.nongye.models;

/**
 * Server data of Api.newVersionInfo; fields are named as the JSON keys.
 */
public class VersionModel {
    /**
     * All four values stay Strings as sent, force and version_number included. Compare them as
     * text or parse them first.
     */
    private String apk_path;
    private String force;
    private String version_note;
    private String version_number;

    public String getApk_path() {
        return apk_path;
    }

    public String getForce() {
        return force;
    }

    public String getVersion_note() {
        return version_note;
    }

    public String getVersion_number() {
        return version_number;
    }
}
