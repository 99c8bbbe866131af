/*
 * Shows a local image file full screen in a zoomable PhotoView, with buttons that zoom in and out
 * in fixed steps, and closes when the image or the close button is tapped. The file path comes
 * from the "path" intent extra. initData decodes the file into bitmap and needs photoView from
 * setListeners and filePath from bindViews, so the base class must call those two first. onDestroy
 * recycles the decoded bitmap.
 */
package com.obdera.ixvelix.newexam.utils.oldutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.obdera.baseui.picture.imagewidget.PhotoView;

import app.base.BaseActivity2;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;
import ui.imagepreview.PhotoViewEvents;
import app.core.util.StringUtils;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageZoomAct extends BaseActivity2 implements View.OnClickListener {

	public PhotoView photoView;

	/**
	 * Zoom that the buttons last applied. It starts at 1 and only onClick changes it, so a pinch
	 * zoom is not reflected here.
	 */
	public float scale = 1f;

	public Button closeButton;
	public Button enlargeButton;
	public Button narrowButton;
	public String filePath;
	public Bitmap bitmap = null;

	@Override
	public void releaseResources() {

	}

	@Override
	public void setListeners() {
		photoView = (PhotoView) findViewById(ViewIdRes.show_image);
		// The upper bound of 5 matches the limit the enlarge button checks in onClick.
		photoView.setMaxScale(5.0f);
		closeButton = (Button) findViewById(ViewIdRes.close_image_btn);
		enlargeButton = (Button) findViewById(ViewIdRes.enlarge_image_btn);
		narrowButton = (Button) findViewById(ViewIdRes.narrow_image_btn);

		closeButton.setOnClickListener(this);
		enlargeButton.setOnClickListener(this);
		narrowButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// An empty path skips decoding, which leaves the view blank and bitmap null.
		if (!StringUtils.isEmpty(filePath)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			FileInputStream in = null;
			try {
				in = new FileInputStream(new File(filePath));
				// If the file cannot be decoded this returns null. A missing file also leaves
				// bitmap null, and either null is still passed to setImageBitmap.
				bitmap = BitmapFactory.decodeStream(in, null, options);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// The stream is closed whether or not decoding succeeded.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			photoView.setImageBitmap(bitmap);
		}

	}

	@Override
	public TitleBarView createTitleBar() {
		return null;
	}

	@Override
	public NavigationBarView createNavigationBar() {
		return null;
	}

	@Override
	public HeaderTitleView createHeaderView() {
		return null;
	}

	@Override
	public void finish() {
		super.finish();
		// Every path that calls finish, including the close button and an image tap, leaves with a
		// fade instead of the default transition.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void bindViews() {
		// CommonContentView puts the image's local cache path in this extra.
		filePath = this.getIntent().getStringExtra("path");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public void parseIntent() {
		setContentView(LayoutRes2.ixvelix_view_read_show_image);
	}

	@Override
	public void loadData() {
		photoView.setOnViewTapListener(new PhotoViewEvents.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIdRes.close_image_btn) {
			finish();
		} else if (id == ViewIdRes.enlarge_image_btn) {
			// Steps of 2 from 1 keep scale odd: 1, 3 and 5, the view's maximum scale.
			scale = (scale + 2 > 5.0f) ? scale : scale + 2;
			photoView.setScale(scale);
		} else if (id == ViewIdRes.narrow_image_btn) {
			// Narrowing mirrors the enlarge step: 5 goes to 3, then to 1, and at 1 it stays.
			scale = (scale == 1) ? scale : scale - 2;
			photoView.setScale(scale);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a failed or skipped decode. The isRecycled check avoids recycling
		// twice.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

}
