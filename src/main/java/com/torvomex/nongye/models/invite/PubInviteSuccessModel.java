package com.torvomex.nongye.models.invite;

/**
 * Server data of Api.invite_edit; fields are named as the JSON keys.
 */
public class PubInviteSuccessModel {
    /**
     * Null if the response lacks the key, so check it before using it.
     */
    private String invite_tenders_id;

    public String getInvite_tenders_id() {
        return invite_tenders_id;
    }
}
