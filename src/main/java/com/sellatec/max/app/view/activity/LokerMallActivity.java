/*
 * Shows one Loker mall page picked by the integer "fragmentType" extra, and shows progress once
 * initialised.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.view.PageNavigator;

public class LokerMallActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        // A missing extra defaults to 0, the goods list, while 3 or any unlisted value shows
        // nothing. The detail page reads "lokerGoods" and order submit reads "goods", both as
        // LokerGoods.
        switch (intent.getIntExtra("fragmentType", 0)) {
            case 0:
                pageNavigator.showLokerGoodsList();
                break;
            case 1:
                pageNavigator.showLokerGoodsDetail((LokerGoods) intent.getSerializableExtra("lokerGoods"));
                break;
            case 2:
                pageNavigator.showOrderSubmit((LokerGoods) intent.getSerializableExtra("goods"));
                break;
            case 4:
                pageNavigator.showOrderList();
                break;
            case 5:
                pageNavigator.showOrderDetail(intent.getStringExtra("orderId"));
                break;
        }
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
