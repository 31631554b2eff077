package com.sellatec.max.app.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.PicPlate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The core as AppContext joins it: the template screen's view attaches to TravelPresenter, whose
 * PicPlateListTask is injected (DaggerTaskHandler), runs ApiService.getPicPlates on the cloud stand-in,
 * and the state store's ActivityTemplateState brings the templates back to the view.
 */
@RunWith(RobolectricTestRunner.class)
public class PicTemplateTest {

    @Test
    public void templatesFromTheServerShow() throws Exception {
        AppRun.online();
        // the intent AppNavigator.pickPicTemplate builds
        Activity shown = AppRun.start(new Intent(AppRun.context(), PicTemplateActivity.class));
        AppRun.idle(500);
        GridView grid = AppRun.view(shown, R.id.gridview);
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            pics.add(((PicPlate) grid.getAdapter().getItem(i)).getPic());
        }
        List<String> stored = new ArrayList<>();
        for (AVObject template : new AVQuery<AVObject>("ActivityTemplate").find()) {
            stored.add(template.getString("pic"));
        }
        assertEquals(3, pics.size());
        assertEquals(stored, pics);
    }
}
