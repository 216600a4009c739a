/*
 * Shows one pager item as either a large image with a loading progress bar or an auto-playing
 * video, chosen by the type argument. newInstance stores url and type as arguments, onCreate reads
 * them and derives the file name, onCreateView binds the views, and onActivityCreated loads the
 * media into them. saveBitmap writes a bitmap as a JPEG under a pictures folder and requests a
 * media scan.
 */
package com.dornelio.mimi.imagebrowser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.dornelio.mimi.R;
import com.dornelio.mimi.util.glide.ImageLoader;
import com.dornelio.mimi.widget.video.SampleCoverVideo;
import com.luck.picture.lib.photoview.p;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shuyu.gsyvideoplayer.o;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDetailFragment extends Fragment {
	private String   TAG = ImageDetailFragment.class.getSimpleName();
	private String url;
	// 照片播放
	private LargeImageView imageView;
	private p photoView;
	// progressbar
	private ProgressBar loadingBar;
	//默认是1
	private int type = 1;
	//下载图片的文件名
	private String fileName;
	//视频播放
	private SampleCoverVideo videoPlayer;
	private Context context;
	
	/**
	 * Arguments are kept across fragment re-creation, unlike fields; type 1 means image and 2
	 * video.
	 */
	public static ImageDetailFragment newInstance(String imageUrl, int type) {
		final ImageDetailFragment f = new ImageDetailFragment();
		
		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		args.putInt("type", type);
		f.setArguments(args);
		
		return f;
	}
	
	private String saveDir;
	private boolean isExternalStorageMounted;
	
	/**
	 * 保存图片到本地并通知媒体库扫描
	 */
	private void saveBitmap(Bitmap copy) {
		// The folder is chosen on each call, depending on whether external storage is mounted.
		isExternalStorageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (isExternalStorageMounted) {
			saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/vage/pic/";
		} else {
			saveDir = "data/data/vage/pic/";
		}
		File dir = new File(saveDir);
		if (!dir.exists()) {
			// A failed mkdirs shows up below as a caught IOException from createNewFile or the
			// stream.
			dir.mkdirs();
		}
		BufferedOutputStream bufferedOutputStream = null;
		// fileName is set in onCreate only for a non-empty url; a null name makes this constructor
		// throw.
		File file = new File(saveDir, fileName);
		try {
			file.createNewFile();
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
			copy.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs after failed writes too; the stream is null only when it was never opened.
			try {
				if (bufferedOutputStream != null) {
					bufferedOutputStream.flush();
					bufferedOutputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The scan is requested even if writing failed, using the context kept from onAttach;
		// ScanCompleteListener then shows the toast.
		MediaScannerConnection.scanFile(context, new String[]{saveDir + fileName}, null, new ScanCompleteListener(this));
	}
	
	
	
	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint("CheckResult")
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Type 1 loads the image, type 2 starts the video, and any other value changes neither
		// view.
		if (type == 1) {
			imageView.setVisibility(View.VISIBLE);
			videoPlayer.setVisibility(View.GONE);
			ImageLoader.getInstance().loadLargeImageWithProgress(getActivity(), url, imageView, loadingBar);
		} else if (type == 2) {
			imageView.setVisibility(View.GONE);
			videoPlayer.setVisibility(View.VISIBLE);
			videoPlayer.setUp(url, true, new File(FileUtils.getTestPath()), "");
			// Title, back and fullscreen controls are hidden, and setIsTouchWiget and the Wi-Fi
			// tip are turned off, before startPlayLogic begins playback.
			videoPlayer.getTitleTextView().setVisibility(View.GONE);
			videoPlayer.getBackButton().setVisibility(View.GONE);
			videoPlayer.getFullscreenButton().setVisibility(View.GONE);
			videoPlayer.setAutoFullWithSize(false);
			videoPlayer.setIsTouchWiget(false);
			videoPlayer.setNeedShowWifiTip(false);
			videoPlayer.startPlayLogic();
			videoPlayer.setVideoAllCallBack(new VideoCallback(this));
		}
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without arguments, url stays null and type falls back to 1, the image case.
		url = getArguments() != null ? getArguments().getString("url") : null;
		type = getArguments() != null ? getArguments().getInt("type") : 1;
		if (!TextUtils.isEmpty(url)) {
			// Last path segment: .../pics/a.jpg gives a.jpg; split drops trailing empty strings,
			// so a url ending in a slash yields the segment before it.
			String[] ss = url.split("/");
			fileName = ss[ss.length - 1];
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = v.findViewById(R.id.image);
		videoPlayer = v.findViewById(R.id.video_player);
		loadingBar = v.findViewById(R.id.loading_play);
		imageView.setOnClickListener(new CloseClickListener(this));
		
		return v;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy: ");
		o.o();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.i(TAG, "onHiddenChanged: " + hidden);
		if (hidden) {
			o.o();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, "onPause: ");
		// videoPlayer is bound for every type, so image pages pause it too.
		videoPlayer.onVideoPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "onResume: ");
	}
	
	public boolean isFullscreen() {
		return false;
	}
	
}
