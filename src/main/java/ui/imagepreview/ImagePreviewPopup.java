/*
 * Full-screen, transparent popup that pages through images with zoomable views. The constructor
 * copies the paths, start index, origin rectangle and local flag from ImageDatas. initPages then
 * builds one ZoomImageView per path, which the adapter hands out by position and loads on demand.
 * A row of dots tracks the current page when there is more than one image. Tapping any page runs
 * prepareDismiss, which plays the current page's exit transform and dismisses the popup once its
 * listener reports state 2.
 */
package ui.imagepreview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdera.baseui.picture.imagewidget.entity.ImageDatas;
import com.obdera.baseui.picture.imagewidget.entity.ImageLocation;
import com.obdera.baseui.picture.imagewidget.view.ImageViewPager;

import app.core.util.DisplayUtil;
import app.image.load.ImageLoader;
import app.image.request.ImageOptions;
import app.res3.DrawableRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import ui.imagepreview.PhotoViewEvents;
import ui.imagepreview.photo.zoom.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewPopup extends PopupWindow {
	//当前上下文
	public Context context;
	//容器view
	public View contentView;
	public int startIndex;
	/**
	 * Built once with one entry per image path; pages and imagePaths must keep the same size
	 * because the adapter looks pages up by position.
	 */
	public ArrayList<ZoomImageView> pages;
	//图片源
	public List<String> imagePaths;
	public boolean isLocal;
	//显示源
	public ImageViewPager viewPager;
	public LinearLayout dotContainer;
	public ImageLocation imageLocation;


	public ImagePreviewPopup(Context context, ImageDatas imageDatas) {
		super();
		this.isLocal = imageDatas.isLocal;
		this.imageLocation = imageDatas.locs;
		this.startIndex = imageDatas.index;
		this.imagePaths = imageDatas.imagePaths;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(LayoutRes2.image_pager_layout, null);
		this.context = context;
		setContentView(contentView);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		pages = new ArrayList<>();
		viewPager = (ImageViewPager) contentView.findViewById(IdRes2.image_viewpager);
		dotContainer = (LinearLayout) contentView.findViewById(IdRes2.image_doteroot);
		//设置轮播图片
		initPages();
		initPageListener();
	}

	public final void initPages() {
		ZoomImageView imageView;
		for (int i = 0; i < imagePaths.size(); i++) {
			imageView = new ZoomImageView(context);
			ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
			layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
			layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
			// Every page gets the same origin rectangle, and only the page at startIndex animates
			// in from it while the rest start already transformed; with an index past the list,
			// none animates.
			imageView.setOriginLocation(imageLocation.locX,
					imageLocation.locY,
					imageLocation.width,
					imageLocation.height);
			if (i == startIndex) {
				imageView.transformIn();
			} else {
				imageView.skipTransformIn();
			}
			imageView.setOnViewTapListener(new PhotoViewEvents.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					prepareDismiss();
				}
			});
			imageView.setLayoutParams(layoutParams);
			pages.add(imageView);
		}
		// The adapter reads pages by position, so it is set only after every page has been built.
		initAdapter();
	}

	public final void initDots(int startIndex) {
		ImageView dotView;
		dotContainer.removeAllViews();
		for (int i = 0; i < imagePaths.size(); i++) {
			//添加点view
			dotView = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);


			// 3 dp of spacing to the right of each dot; the dot at startIndex starts blue and the
			// rest white.
			layoutParams.rightMargin = DisplayUtil.dpToPx(3);
			if (i != startIndex) {
				dotView.setBackgroundResource(DrawableRes2.image_dote_white);
			} else {
				dotView.setBackgroundResource(DrawableRes2.image_dote_blue);
			}
			dotView.setLayoutParams(layoutParams);
			dotContainer.addView(dotView);
		}
	}

	public final void updateDots(int selectedPosition) {
		// With a single image no dots were created, so there is nothing to update.
		if (imagePaths.size() > 1) {
			for (int positon = 0; positon < dotContainer.getChildCount(); positon++) {
				ImageView dotView = (ImageView) dotContainer.getChildAt(positon);
				if (positon == selectedPosition) {
					dotView.setBackgroundResource(DrawableRes2.image_dote_blue);
				} else {
					dotView.setBackgroundResource(DrawableRes2.image_dote_white);
				}
			}
		}
	}

	public final void initAdapter() {
		ImagePagerAdapter mAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(mAdapter);
		viewPager.setCurrentItem(startIndex);
		if (imagePaths.size() > 1) {
			initDots(startIndex);
		}
	}

	public final void initPageListener() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			//pager滑动过程中的回调
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Called repeatedly while dragging, with position being the page at the left edge,
				// so when swiping forward from page 1 to page 2 the blue dot stays on 1 until
				// position becomes 2.
				updateDots(position);
			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public class ImagePagerAdapter extends PagerAdapter {
		//PagerAdapter只缓存三张要显示的图片，如果滑动的图片超出了缓存的范围，就会调用这个方法，将图片销毁
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		//当要显示的图片可以进行缓存的时候，会调用这个方法进行显示图片的初始化，我们将要显示的ImageView加入到ViewGroup中，然后作为返回值返回即可
		@Override
		public ZoomImageView instantiateItem(ViewGroup container, int position) {
			// Returns the prebuilt page rather than a new view, and starts the image load each
			// time that page is instantiated.
			ZoomImageView iv = pages.get(position);
			String path = isLocal ? "file://" + imagePaths.get(position) : imagePaths.get(position);
			// Requests the image at the screen's pixel width and height.
			ImageOptions options = new ImageOptions.Builder()
					.setOverrideHeight(context.getResources().getDisplayMetrics().heightPixels)
					.setOverrideWidth(context.getResources().getDisplayMetrics().widthPixels)
					.build();
			ImageLoader.displayImage(path, iv, options);
			container.addView(iv);
			return iv;
		}

		//  获取图片的个数
		@Override
		public int getCount() {
			return imagePaths.size();
		}

		//始终返回POSITION_NONE，保证刷新时能回调instantiateItem()方法
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		//PagerAdapter 判断显示的是否是同一张图片，这里我们将两个参数相比较返回即可
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	//关闭弹窗前的预操作
	public final void prepareDismiss() {
		int position = viewPager.getCurrentItem();
		ZoomImageView view = pages.get(position);
		view.transformOut();
		view.setOntransformListener(new ZoomImageView.OnTransformListener() {
			@Override
			public void onTransform(int state) {
				// The popup is dismissed only when the transform listener reports state 2; any
				// other state leaves it open.
				if (state == 2) {
					ImagePreviewPopup.this.dismiss();
				}
			}
		});
	}

}
