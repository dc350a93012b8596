/*
 * Pairs a File with a type string; both are set only by the constructor.
 */
package com.torvomex.nongye.eventbus;

import java.io.File;

/**
 * EventBus event, posted by SelectImageUtils.
 */
public class FileEvent {
    private File file;
    private String type;

    public FileEvent(File file, String type) {
        this.file = file;
        this.type = type;
    }
}
