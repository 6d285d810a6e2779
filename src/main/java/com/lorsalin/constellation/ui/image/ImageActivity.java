/*
 * Shows one image in a zoomable photo view below a header with a back button. go stores the path
 * in a static field and starts the activity, and initView later reads that field to load the image
 * with Glide.
 */
package com.lorsalin.constellation.ui.image;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;

public class ImageActivity extends BaseActivity<ImagePresenter, ImageContract.View> implements ImageContract.View {

    /**
     * Set by go before the activity starts and shared by every instance, so the latest go call
     * decides which image a newly created screen shows.
     */
    private static String imagePath;

    public static void go(String path){
        imagePath = path;
        ActivityUtils.startActivity(ImageActivity.class,0,0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @BindView(R.id.photo_view)
    PhotoView photo_view;

    @Override
    protected void initView() {
        setTitleView(R.string.parpre_image_title);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads the path that go stored; Glide loads the result of getImageUrl asynchronously, so
        // the view stays empty until the load finishes.
        Glide.with(this).load(getImageUrl(imagePath)).into(photo_view);

    }

    @Override
    protected ImagePresenter getPresenter() {
        return new ImagePresenter();
    }

}
