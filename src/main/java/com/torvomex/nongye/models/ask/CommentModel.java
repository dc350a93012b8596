package com.torvomex.nongye.models.ask;

/**
 * Server data of Api.pubComment; fields are named as the JSON keys.
 */
public class CommentModel {
    /**
     * Only id is read from the reply. Gson ignores any other keys.
     */
    private String id;

    public String getId() {
        return id;
    }
}
