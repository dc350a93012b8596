package com.torvomex.nongye.ui.home;

import android.support.v4.app.Fragment;

/**
 * 首页底部的视频页签（MainActivity 保留了它的字段，当前四个页签不再创建它）。
 */
public class VideoFragment extends Fragment {
}
