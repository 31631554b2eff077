/*
 * A full-screen image viewer that pages through either an int array of resource ids or a string
 * array of image URLs, choosing the adapter by which intent extra is present. The static start
 * method launches it with a URL list and a starting index. onCreate builds the pager, fills the
 * indicator and jumps to the starting page. When the activity is recreated, the saved position
 * replaces the intent's index.
 */
package com.sellatec.max.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.widget.MultiTouchViewPager;

import java.util.List;

public class ImagePagerActivity extends BaseActivity {

    // 图片url地址数组
    private String[] imageUrls;
    private int[] resIds;

    // 从第几张图片开始
    private int currentIndex;
    MultiTouchViewPager viewPager;
    private boolean useResIds;
    TextView indicator;

    /**
     * Converts the list to a String array because the intent carries the URLs as a string-array
     * extra, which onCreate reads back under "image_urls".
     */
    public static void start(Activity act, int current, List<String> imgs) {
        String[] arr = imgs.toArray(new String[]{});
        Intent intent = new Intent(act, ImagePagerActivity.class);
        intent.putExtra("image_urls", arr);
        intent.putExtra("image_index", current);
        act.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_detail_pager);
        getHeaderLayout().hide();

        // 从第几张图片开始
        currentIndex = getIntent().getIntExtra("image_index", 0);

        viewPager = (MultiTouchViewPager) findViewById(R.id.pager);
        // The resource-id extra takes priority: when it is present, any "image_urls" extra is
        // ignored.
        if(getIntent().hasExtra("image_urls_resid")){
            useResIds = true;
            resIds  = getIntent().getIntArrayExtra("image_urls_resid");
            ImagePagerResIdAdapter imagePagerAdapter = new ImagePagerResIdAdapter(this,getSupportFragmentManager(),resIds);
            viewPager.setAdapter(imagePagerAdapter);
        }else{
            useResIds = false;
            imageUrls = getIntent().getStringArrayExtra("image_urls");
            ImagePagerUrlAdapter imagePagerAdapter = new ImagePagerUrlAdapter(this,getSupportFragmentManager(),imageUrls);
            viewPager.setAdapter(imagePagerAdapter);
        }

        indicator = (TextView) findViewById(R.id.indicator);

        // Fills the indicator format with page 1 and the adapter's count, for example 1 and 3 for
        // three URLs.
        String text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicator.setText(text);

        // 更新下标
        viewPager.setOnPageChangeListener(new ImagePagerPageChangeListener(this));
        // A position restored from onSaveInstanceState overrides the intent's starting index.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }

        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

}
