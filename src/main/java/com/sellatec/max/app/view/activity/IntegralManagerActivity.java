/*
 * Shows one integral-related page chosen by the intent's "type" extra, passing a Goods extra to
 * the detail and submit pages.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.view.PageNavigator;

public class IntegralManagerActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        // Every check reads the same extra and the literals all differ, so at most one page is
        // shown, and an unlisted type shows none.
        if (intent.getStringExtra("type").equals("myIntegral"))
            pageNavigator.showMyIntegralList();
        if (intent.getStringExtra("type").equals("lokerLife"))
            pageNavigator.showLokerIntegral();
        // Both goods pages read the Goods from the "goods" serializable extra.
        if (intent.getStringExtra("type").equals("goodsDetail"))
            pageNavigator.showGoodsDetail((Goods) intent.getSerializableExtra("goods"));
        if (intent.getStringExtra("type").equals("type_integral_submit"))
            pageNavigator.showIntegralSubmit((Goods) intent.getSerializableExtra("goods"));
        if (intent.getStringExtra("type").equals("earn_integral"))
            pageNavigator.showEarnIntegral();
        if (intent.getStringExtra("type").equals("share_friends"))
            pageNavigator.showShareInviteCode();
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
