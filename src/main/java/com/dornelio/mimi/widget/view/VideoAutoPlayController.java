/*
 * Decides what plays once a RecyclerView list stops scrolling. The caller feeds scroll data
 * through saveScrollState and forwards state changes to onScrollStateChanged. When the list goes
 * idle, autoPlayVisibleVideo first looks for a fully visible video player among the visible
 * children and starts it after a short delay. Otherwise it chooses between the first visible item
 * and the next one, by how much of the first is still on screen and by scroll direction, and plays
 * that item's music through the MusicPlayer singleton. playPosition records the item last chosen
 * for music and is set to -1 by each stop path in autoPlayVisibleVideo.
 */
package com.dornelio.mimi.widget.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.shuyu.gsyvideoplayer.o;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.ArrayList;

public class VideoAutoPlayController {

    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;
    private int dy;
    private Handler handler = new Handler();
    /**
     * Index into items of the entry whose music was last chosen; -1 means none is chosen.
     */
    private int playPosition = -1;

    private int sourceType;
    private int pageNo;
    private int pageSize;
    /**
     * Only the caller's list reference is stored, so items the caller adds later count in the size
     * checks here.
     */
    private ArrayList<HenJListBean> items;

    public VideoAutoPlayController(int sourceType, int pageNo, int pageSize, ArrayList<HenJListBean> items) {
        this.sourceType = sourceType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.items = items;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Plays at once on Wi-Fi. Otherwise it hands off to showNoWifiDialog, which can still start
     * playback after the user confirms.
     */
    private void startPlayOrWarn(GSYBaseVideoPlayer videoPlayer, Context context) {
        boolean isWifiConnected = CommonUtil.isWifiConnected(context);
        if (!isWifiConnected) {
            showNoWifiDialog(videoPlayer, context);
            return;
        }
        videoPlayer.startPlayLogic();
    }

    /**
     * Only the idle state triggers a choice, so nothing is picked while a drag or fling is still
     * moving.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            autoPlayVisibleVideo(recyclerView);
        }
    }

    /**
     * Must run from the scroll listener before the list goes idle, because autoPlayVisibleVideo
     * reads only these saved values. The sign of dy gives the scroll direction.
     */
    public void saveScrollState(RecyclerView recyclerView, int firstVisible, int lastVisible, int visibleCount, int dy) {
        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
        this.visibleCount = visibleCount;
        this.dy = dy;
    }


    private void autoPlayVisibleVideo(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only the first visibleCount children are checked, as saved by saveScrollState.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null
                    && layoutManager.getChildAt(i).findViewById(R.id.video) != null) {
                View view = layoutManager.getChildAt(i);
                GSYBaseVideoPlayer gsyBaseVideoPlayer = view.findViewById(R.id.video);
                if (gsyBaseVideoPlayer != null && gsyBaseVideoPlayer.getVisibility() == View.VISIBLE) {
                    Rect rect = new Rect();
                    gsyBaseVideoPlayer.getLocalVisibleRect(rect);
                    final int videoHeight = gsyBaseVideoPlayer.getHeight();
                    // The local visible rect spans the full height only when the whole player is
                    // on screen; a player cut off at either edge is skipped.
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        // 0: normal state, 7: error state
                        if (gsyBaseVideoPlayer.getCurrentState() == 0 ||
                                gsyBaseVideoPlayer.getCurrentState() == 7
                        ) {
                            // 开始播放视频前先暂停音频
                            if (MusicPlayer.getInstance().isPlaying()) {
                                MusicPlayer.getInstance().stop();
                                playPosition = -1;
                            }
                            // Music is stopped first so the item's audio and the video do not play
                            // together. StartPlayRunnable then clicks the player's start button
                            // 400 ms later.
                            gsyBaseVideoPlayer.postDelayed(new StartPlayRunnable(this, gsyBaseVideoPlayer), 400);
                        }
                        // The method returns for the first fully visible player whatever its
                        // state. Later children are left unchecked and the music choice below is
                        // skipped.
                        return;
                    }
                }
            }
        }

        o.m();
        o.o();

        // With no items there is nothing to play, so music is stopped.
        if (items.size() == 0) {
            MusicPlayer.getInstance().stop();
            playPosition = -1;
            return;
        }

        // The choice below looks only at the first visible item and the one after it.
        View view = layoutManager.findViewByPosition(firstVisible);
        if (view == null) {
            MusicPlayer.getInstance().stop();
            playPosition = -1;
            return;
        }
        LogUtils.d("dy = " + dy);
        if (dy > 0) {
            // The visible part of the first item is its height plus its top, which is negative
            // once it has scrolled partly off. Scrolling down with height 300 and top -220 leaves
            // 80, which is at most 300/3 = 100, so the next item is picked. Top -150 leaves 150,
            // so the first item is kept.
            int heightVisibility = view.getHeight() + view.getTop();
            if (heightVisibility <= view.getHeight() / 3) {
                LogUtils.d("小于等于1/3");
                // Fewer than two children means no next item is on screen to switch to.
                if (layoutManager.getChildCount() < 2) {
                    return;
                }
                // An unchanged choice returns early, so the same music is not started again.
                if (playPosition == firstVisible + 1) {
                    return;
                }
                playPosition = firstVisible + 1;
                playItem(playPosition);
            } else {
                LogUtils.d("大于1/3");
                LogUtils.d("playPosition = " + playPosition + "    firstVisible = " + firstVisible);
                if (playPosition == firstVisible) {
                    return;
                }
                playPosition = firstVisible;
                playItem(playPosition);
            }

        } else if (dy < 0) {
            int heightVisibility = view.getHeight() + view.getTop();
            // Scrolling up uses a 2/3 threshold instead. With height 300, top -90 leaves 210,
            // which is at least 200, so the first item plays. Top -120 leaves 180, so the choice
            // moves to the next item.
            if (heightVisibility >= view.getHeight() * 2 / 3) {
                if (playPosition == firstVisible) {
                    return;
                }
                playPosition = firstVisible;
                playItem(playPosition);
            } else {
                if (layoutManager.getChildCount() < 2) {
                    return;
                }
                if (playPosition == firstVisible + 1) {
                    return;
                }
                playPosition = firstVisible + 1;
                playItem(playPosition);
            }
        } else {
            // A dy of 0 gives no direction, so music is stopped rather than guessed.
            MusicPlayer.getInstance().stop();
            playPosition = -1;
        }
    }

    void playItem(int position) {
        // Positions past the end of items are ignored; this covers firstVisible + 1 when the first
        // visible item is the last one.
        if (position >= items.size()) {
            return;
        }
        TopBean.RecordsBean.MusicBean music = items.get(position).getImpressionLetter().getMusic();
        // An item without music stops the player, so the previous track does not keep running.
        if (music != null) {
            // 同一条音频不切换
            if (MusicPlayer.getInstance().getPosition() == position) {
                return;
            }
            MusicPlayer.getInstance().playCachedUrl(position, music.getMusicUrl(),
                    new File(CacheDirUtil.getCacheDir()));
        } else {
            MusicPlayer.getInstance().stop();
        }
    }

    private void showNoWifiDialog(GSYBaseVideoPlayer videoPlayer, Context context) {
        // With no network at all, a toast is shown instead of the dialog. On a non-Wi-Fi
        // connection, the user chooses whether to play.
        if (!NetworkUtils.isAvailable(context)) {
            ToastUtils.showLong(context.getResources().getString(R.string.no_net));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new PlayConfirmListener(this, videoPlayer));
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new PlayCancelListener(this));
        builder.create().show();
    }
}
