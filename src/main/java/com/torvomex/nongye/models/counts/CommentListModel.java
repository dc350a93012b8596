package com.torvomex.nongye.models.counts;

/**
 * Server data; fields are named as the JSON keys.
 */
public class CommentListModel {
}
