/*
 * Reports media volume changes. registerReceiver listens on the given context for the system
 * volume-changed broadcast. The receiver passes the current music-stream volume to the listener,
 * and only for music-stream changes. getCurrentMusicVolume returns -1 when the audio service is
 * unavailable. unregisterReceiver pairs with registerReceiver on the same context.
 */
package com.torvomex.nongye.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 监听系统媒体音量变化
 */
public class VolumeChangeObserver {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private Context mContext;
    private AudioManager mAudioManager;
    private VolumeChangeListener mVolumeChangeListener;
    private VolumeBroadcastReceiver mReceiver;
    /**
     * Guards unregisterReceiver, because the platform throws when asked to unregister a receiver
     * that is not registered; extra calls therefore do nothing.
     */
    private boolean mRegistered = false;

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    public VolumeChangeObserver(Context context) {
        mContext = context;
        // The service is taken from the application context, so it is not tied to the lifetime of
        // the context passed in.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 当前媒体音量
     */
    public int getCurrentMusicVolume() {
        return mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        mVolumeChangeListener = volumeChangeListener;
    }

    public void registerReceiver() {
        mReceiver = new VolumeBroadcastReceiver();
        mContext.registerReceiver(mReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
        mRegistered = true;
    }

    public void unregisterReceiver() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    private class VolumeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only changes of the music stream are passed on.
            if (VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                    && mVolumeChangeListener != null) {
                // The volume is read fresh from AudioManager rather than from the intent extras,
                // and is -1 if the service was unavailable.
                mVolumeChangeListener.onVolumeChanged(getCurrentMusicVolume());
            }
        }
    }
}
