package com.torvomex.nongye.ui.count;

import android.support.v4.app.Fragment;

/**
 * 价格地图页（CountActivity 第三页）。代码中没有它的接口和视图，只占住这一页。
 */
public class MapCountFragment extends Fragment {
}
