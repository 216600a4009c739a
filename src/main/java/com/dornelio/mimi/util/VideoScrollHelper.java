/*
 * Decides what plays in a RecyclerView list each time a scroll comes to rest. The host must pass
 * every scroll to onScrolled, which stores the visible range and last dy, and every state change
 * to onScrollStateChanged. On IDLE, a fully visible video player among the attached children gets
 * a delayed start; if there is none, music plays for the first visible item or the next one,
 * chosen by scroll direction and how much of the first item remains. playPosition marks the item
 * whose music was chosen last, so it is not restarted.
 */
package com.dornelio.mimi.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.ArrayList;

// 视频播放滚动逻辑：完整可见的视频自动播放，否则按滚动方向播放对应条目的音乐
public class VideoScrollHelper {

    /**
     * Copied from the latest onScrolled call; firstVisible is read as an adapter position and
     * visibleCount as the number of child indexes to scan.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;

    private Handler handler = new Handler();


    /**
     * Last vertical delta from onScrolled: positive toward later positions, negative toward
     * earlier ones; only its sign is used.
     */
    private int scrollDy;

    /**
     * 当前播放的音乐在列表中的位置，避免重复播放同一个音乐
     */
    private int playPosition = -1;

    private int category;
    private int pageIndex;
    private int pageCount;
    private ArrayList<TopBean.RecordsBean> records;

    public VideoScrollHelper(int category, int pageIndex, int pageCount,
                             ArrayList<TopBean.RecordsBean> records) {
        this.category = category;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.records = records;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition){
        this.playPosition = playPosition;
    }

    /**
     * On Wi-Fi, playback starts at once; otherwise it depends on the network check and the user's
     * choice in showNetworkDialog.
     */
    private void playWithNetworkCheck(GSYBaseVideoPlayer audioPlayerView,
                                      Context context) {
        if (!CommonUtil.isWifiConnected(context)) {
            showNetworkDialog(audioPlayerView, context);
        } else {
            audioPlayerView.startPlayLogic();
        }
    }

    public void onScrollStateChanged(RecyclerView rv, int newState) {
        // Only IDLE does work, so the choice is made once when the list stops, from whatever
        // onScrolled stored last.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                autoPlayVisibleVideo(rv);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }

    public void onScrolled(RecyclerView rv, int firstVisible, int lastVisible, int visibleCount, int dy) {

        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
        this.visibleCount = visibleCount;

        this.scrollDy = dy;

    }

    /**
     * 视频自动播放逻辑，没有完整可见的视频时按滚动方向播放音乐
     */
    private void autoPlayVisibleVideo(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // 遍历所有可见item，找到视频
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager == null) {
                continue;
            }
            int firstPosition;
            if (layoutManager.getChildAt(i) == null) {
                continue;
            }
            firstPosition = i;
            // 取到可见view
            View itemView = layoutManager.getChildAt(firstPosition);
            if (itemView == null) {
                continue;
            }
            GSYBaseVideoPlayer audioPlayerView = (GSYBaseVideoPlayer) itemView.findViewById(R.id.video);
            // 如果 未隐藏
            if (audioPlayerView != null && audioPlayerView.getVisibility() == View.VISIBLE) {
                // 取到view对应rect
                Rect rect = new Rect();
                // For a 300 px player whose top 40 px are scrolled off, the rect has top 40 and
                // bottom 300, so the test below fails.
                audioPlayerView.getLocalVisibleRect(rect);
                int videoheight = audioPlayerView.getHeight();
                // 视频完整可见
                if (rect.top == 0 && rect.bottom == videoheight) {
                    // A start is scheduled only in these two player states, but any fully visible
                    // player still ends the method: later children are not checked and the music
                    // code is skipped.
                    if (audioPlayerView.getCurrentState() == 0
                            || audioPlayerView.getCurrentState() == 7) {
                        if (MusicPlayer.getInstance().isPlaying()) {
                            MusicPlayer.getInstance().stop();
                            // Clearing the marker lets the same item's music start again once the
                            // video scrolls away.
                            playPosition = -1;
                        }

                        // 400 毫秒延迟后，再开始播放视频
                        audioPlayerView.postDelayed(
                                new AutoPlayRunnable(this,
                                        audioPlayerView),
                                400);
                    }
                    return;
                }
            }
        }

        com.shuyu.gsyvideoplayer.o.m();
        com.shuyu.gsyvideoplayer.o.o();

        // 此时可见view不包含完整的视频播放器，需要播放音乐。
        if (records.size() != 0) {
            View itemView;
            // 获取第一个可见item
            int currentPosition = firstVisible;
            // When no view is laid out at that position, the code drops through to stopping the
            // music.
            itemView = layoutManager.findViewByPosition(currentPosition);
            if (itemView != null) {
                LogUtils.d("dy = " + scrollDy);
                // height + top is how much of the first item remains, since top goes negative as
                // it scrolls off. Toward later items the limit is one third: with height 300, top
                // -220 leaves 80, which is at most 100, so the next item plays; top -150 leaves
                // 150 and keeps the first item.
                if (scrollDy > 0) {
                    // 可见部分小于等于1/3播下一个，否则播第一个可见的
                    if (itemView.getHeight() + itemView.getTop() <= itemView.getHeight() / 3) {
                        LogUtils.d("小于等于1/3");
                        // Fewer than two attached children means no next item is on screen;
                        // returning keeps the current music.
                        if (layoutManager.getChildCount() < 2) {
                            return;
                        }

                        // 已在播放则不重复播放
                        if (playPosition == firstVisible + 1) return;

                        // The position is marked before playMusic, so a position past the list's
                        // end, or one without music, still counts as handled.
                        playPosition = firstVisible + 1;
                        playMusic(playPosition);
                        return;

                    } else {
                        LogUtils.d("大于1/3");
                        LogUtils.d("playPosition = " + playPosition + "    firstVisible = " + firstVisible);
                        if (playPosition == firstVisible) return;

                        playPosition = firstVisible;
                        playMusic(playPosition);
                        return;
                    }
                } else if (scrollDy < 0) { // 向上滑
                    // 可见部分不足2/3，播放下一个
                    if (itemView.getHeight() + itemView.getTop() < (itemView.getHeight() * 2 / 3)) {
                        // Toward earlier items the limit is two thirds: with height 300, top -120
                        // leaves 180, below 200, so the next item plays, while top -90 leaves 210
                        // and plays the first item. The switch point therefore depends on
                        // direction.
                        if (layoutManager.getChildCount() < 2) {
                            return;
                        }

                        if (playPosition == firstVisible + 1) return;

                        playPosition = firstVisible + 1;
                        playMusic(playPosition);
                        return;
                    } else {
                        if (playPosition == firstVisible) return;

                        playPosition = firstVisible;
                        playMusic(playPosition);
                        return;
                    }
                }

            }
        }

        // playPosition is cleared after this stop.
        MusicPlayer.getInstance().stop();
        // Reached when records is empty, no view is found at firstVisible, or the last dy was 0.
        playPosition = -1;

    }

    void playMusic(int pos){
        // A position past the end, such as firstVisible + 1 on the last item, plays nothing and
        // leaves the current music alone.
        if (pos >= records.size()) {
            return;
        }
        TopBean.RecordsBean.MusicBean musicBean = records.get(pos).getMusic();
        if (musicBean != null) {
            if (MusicPlayer.getInstance().getPosition() == pos) {
                return;
            }

            File directory = new File(
                    CacheDirUtil.getMusicCacheDir()
            );

            MusicPlayer.getInstance()
                    .playCachedUrl(pos,
                            musicBean.getMusicUrl(),
                            directory);
        } else {
            // An item without music stops playback; playPosition keeps pos, so resting on that
            // item again does not repeat this.
            MusicPlayer.getInstance().stop();
        }
    }

    private void showNetworkDialog(GSYBaseVideoPlayer audioPlayerView, Context context) {

        // With no network at all, only a toast shows and nothing plays; on a non-Wi-Fi connection,
        // the user decides in the dialog.
        boolean available = NetworkUtils.isAvailable(context);
        if (!available) {
            ToastUtils.showLong(context.getResources().getString(R.string.no_net));
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String msg = context.getResources().getString(R.string.tips_not_wifi);

        builder.setMessage(msg);

        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new PlayConfirmListener(this, audioPlayerView));
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new CancelDialogListener(this));
        builder.create().show();
    }

}
