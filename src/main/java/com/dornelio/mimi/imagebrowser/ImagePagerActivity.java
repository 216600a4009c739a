/*
 * Full-screen pager that shows a list of images and videos, one ImageDetailFragment per item, with
 * a text indicator of the current page number and total. onCreate fills the position, list and
 * flag fields, binds the views and builds the pager; PageIndicatorListener updates the indicator
 * on each page change. The current page survives re-creation through the saved state, and a
 * non-zero flag forces portrait orientation on every start.
 */
package com.dornelio.mimi.imagebrowser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.bean.TopBean;
import com.shuyu.gsyvideoplayer.o;

import java.util.ArrayList;

@Route(path = "/imagebrowser/ImagePagerActivity")
public class ImagePagerActivity extends FragmentActivity {
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_FLAG = "flag";
	/**
	 * Key shared by the saved state and the injector's position extra.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	
	HackyViewPager pager;
	TextView indicator;
	@Autowired(name = STATE_POSITION)
	int position;
	@Autowired(name = EXTRA_IMAGE_URLS)
	ArrayList<TopBean.RecordsBean.FileinfosBean> imageUrls;
	@Autowired(name = EXTRA_FLAG)
	int flag;
	
	private void bindViews() {
		pager = (HackyViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ActivityStack.addActivity(this);
		setContentView(R.layout.activity_image_pager);
		//注解
		ARouter.getInstance().inject(this);
		
		// These reads replace whatever ARouter injected: the list comes as a Parcelable extra, the
		// index from image_index and the flag from flag, with 0 as default.
		Intent intent = getIntent();
		imageUrls = intent.getParcelableArrayListExtra(EXTRA_IMAGE_URLS);
		position = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
		flag = intent.getIntExtra(EXTRA_FLAG, 0);
		
		if (savedInstanceState != null) {
			// A saved page position takes precedence over the intent's index.
			position = savedInstanceState.getInt(STATE_POSITION);
		}
		
		
		// Views are bound only after setContentView, and initPager needs both pager and indicator.
		bindViews();
		initPager();
	}
	
	private void initPager() {
		ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
		pager.setAdapter(adapter);
		// The indicator starts at page 1 before setCurrentItem moves to the restored position.
		String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter()
				.getCount());
		indicator.setText(text);
		pager.setOnPageChangeListener(new PageIndicatorListener(this));
		pager.setCurrentItem(position);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		o.o();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	@SuppressLint("MissingSuperCall")
	public void onSaveInstanceState(Bundle outState) {
		// Only the page and flag are saved; onCreate reads back the page alone, taking flag from
		// the intent.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
		outState.putInt(EXTRA_FLAG, flag);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		//强制竖屏
		if (flag != 0) {
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}
	
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		
		public ArrayList<TopBean.RecordsBean.FileinfosBean> fileInfos;
		
		public ImagePagerAdapter(FragmentManager fm, ArrayList<TopBean.RecordsBean.FileinfosBean> images) {
			super(fm);
			this.fileInfos = images;
		}
		
		@Override
		public int getCount() {
			// A null list yields an empty pager instead of a crash.
			return fileInfos == null ? 0 : fileInfos.size();
		}
		
		@Override
		public Fragment getItem(int position) {
			//1表示图片，2表示视频
			int type = fileInfos.get(position).getFileType();
			// Each page gets a new fragment built from the item's URL and file type; the state
			// adapter may destroy and recreate pages as the user swipes.
			return ImageDetailFragment.newInstance(fileInfos.get(position).getFileUrl(), type);
		}
		
	}
	
	
}
