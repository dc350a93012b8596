/*
 * Supplies preset Glide RequestOptions: centre-crop, circle-crop with or without a fallback image,
 * and rounded corners. Each call builds a new RequestOptions object. The getInstance singleton
 * holds no state, and the constructor is implicit and public, so new GlideUtils() also works.
 */
package com.torvomex.nongye.utils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torvomex.nongye.R;

/**
 * Glide配置工具类
 */
public class GlideUtils {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static GlideUtils instance = null;
    public static GlideUtils getInstance(){
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    //Glide配置居中裁剪图片
    public RequestOptions apply(int res_error) {
        // Both the disk and the memory cache are switched off, so every load goes back to the
        // source. The same drawable serves as placeholder and error image.
        RequestOptions mRequestOptions = RequestOptions.centerCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true)//跳过内存缓存
                .placeholder(res_error)
                .error(res_error);
        return mRequestOptions;
    }

    //Glide配置圆形头像
    public RequestOptions applyCircle() {
        // Uses the fixed ic_default_cir drawable as both placeholder and error image, so callers
        // pass no resource.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true)//跳过内存缓存
                .placeholder(R.mipmap.ic_default_cir)
                .error(R.mipmap.ic_default_cir);
        return mRequestOptions;
    }

    //Glide配置圆形头像 无加载默认图片
    public RequestOptions applyCircleNoError() {
        // No placeholder or error drawable is set. Only the circle crop and the disabled caches
        // apply.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true);//跳过内存缓存
        return mRequestOptions;
    }

    //Glide配置圆形头像
    public RequestOptions applyCircleError(int res_error) {
        // Same as applyCircle, but with a caller-supplied drawable.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true)//跳过内存缓存
                .placeholder(res_error)
                .error(res_error);
        return mRequestOptions;
    }


    //Glide配置圆角图片
    public RequestOptions applyCorner(int dp, int res_error) {
        // The value is handed to RoundedCorners unchanged. This preset keeps Glide's default
        // caching and applies no centre or circle crop.
        RoundedCorners roundedCorners= new RoundedCorners(dp);
        RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).error(res_error).placeholder(res_error);
        return  options;
    }
}
