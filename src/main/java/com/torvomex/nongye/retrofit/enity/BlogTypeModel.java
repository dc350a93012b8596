package com.torvomex.nongye.retrofit.enity;

/**
 * Server data; fields are named as the JSON keys.
 */
public class BlogTypeModel {
}
