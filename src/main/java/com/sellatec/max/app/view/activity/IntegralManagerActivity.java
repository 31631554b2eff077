package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.view.PageNavigator;

public class IntegralManagerActivity extends BaseActivity {
    /**
     * Shows one fragment chosen by the "type" extra. The values are distinct, so at most one
     * branch runs, and an unmatched type shows nothing.
     */
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        if (intent.getStringExtra("type").equals("myIntegral"))
            pageNavigator.showMyIntegralFragment();
        if (intent.getStringExtra("type").equals("lokerLife"))
            pageNavigator.showLokerLifeFragment();
        // Both goods pages read a Goods from the "goods" extra.
        if (intent.getStringExtra("type").equals("goodsDetail"))
            pageNavigator.showGoodsDetailFragment((Goods) intent.getSerializableExtra("goods"));
        if (intent.getStringExtra("type").equals("type_integral_submit"))
            pageNavigator.showIntegralSubmitFragment((Goods) intent.getSerializableExtra("goods"));
        if (intent.getStringExtra("type").equals("earn_integral"))
            pageNavigator.showEarnIntegralFragment();
        if (intent.getStringExtra("type").equals("share_friends"))
            pageNavigator.showShareFriendsFragment();
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
