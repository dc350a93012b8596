/*
 * Binds a video card that plays the first entry of data_list in a JC video player and offers a
 * mute toggle tied to the device's music volume. The toggle's icon reflects the music volume when
 * the card is bound. Tapping the toggle switches the volume between 0 and 2, then hides the toggle
 * after one second. Tapping the video surface shows the hidden toggle or schedules it to hide. If
 * the player is in state 5 when the card is bound, playback is restarted.
 */
package com.torvomex.nongye.viewholders.home;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.nongye.R;
import com.torvomex.nongye.models.home.HomeMultiplyModel;
import com.torvomex.nongye.utils.GlideUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MultiplyVideoHolder extends BaseViewHolder<HomeMultiplyModel.MultiplyVideoModel> {
     TextView tv_title = $(R.id.tv_title);
     TextView tv_time = $(R.id.tv_time);
     TextView tv_view_number = $(R.id.tv_view_number);
     ImageView iv_placeholder = $(R.id.iv_placeholder);
     ImageView iv_btn_play = $(R.id.iv_btn_play);
     JCVideoPlayerStandard jcvideo = $(R.id.jcvideo);
    /**
     * Holds the music-stream volume read at bind time; each toggle tap reads it again before
     * deciding.
     */
    private int streamVolume;
    private AudioManager mAudioManager;

    public MultiplyVideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_multiply_video);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setData(HomeMultiplyModel.MultiplyVideoModel data) {
        tv_title.setText(data.getTitle());
        // Only element 0 of data_list is used, so an empty list throws here.
        jcvideo.setUp(data.getData_list().get(0).getAd_link(), 0, "");
        /*初始化音频*/
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        streamVolume = mAudioManager.getStreamVolume(mAudioManager.STREAM_MUSIC);
        // A music volume of 0 shows btn_mute; any other level, such as 3, shows btn_umute.
        iv_btn_play.setImageResource(streamVolume==0?R.mipmap.btn_mute:R.mipmap.btn_umute);

        Glide.with(getContext())
                .load(data.getData_list().get(0).getImage())
                .apply(GlideUtils.getInstance().applyCorner(5,R.mipmap.default_x))
                .into(jcvideo.thumbImageView);
        jcvideo.willNotCacheDrawing();
        if (jcvideo.currentState == 5) {
            // Transient audio focus is taken only when playback restarts; the player gives it
            // back when the video completes.
            mAudioManager.requestAudioFocus
                    (JCVideoPlayer.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // The player is released before the start button is clicked programmatically, so
            // playback begins again from its start control.
            jcvideo.release();
            jcvideo.startButton.performClick();
        }
        // A visible toggle is not hidden at once: a tap only queues a hide after 1000 ms, and each
        // further tap queues another.
        jcvideo.textureViewContainer.setOnClickListener(v -> {
            if(iv_btn_play.getVisibility()==View.GONE){
                iv_btn_play.setVisibility(View.VISIBLE);
            }else{
                iv_btn_play.postDelayed(() -> iv_btn_play.setVisibility(View.GONE),1000);
            }
        });
        iv_btn_play.setOnClickListener(v -> {
            streamVolume = mAudioManager.getStreamVolume(mAudioManager.STREAM_MUSIC);
            if(streamVolume==0){
                // Muted music is raised to level 2, not to the level it had before. Flags of 0
                // mean the system volume panel is not shown.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
                iv_btn_play.setImageResource(R.mipmap.btn_umute);
            }else{
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                iv_btn_play.setImageResource(R.mipmap.btn_mute);
            }
            // Whichever way the volume went, the toggle hides one second after the tap.
            iv_btn_play.postDelayed(() -> iv_btn_play.setVisibility(View.GONE),1000);
        });
    }
}
