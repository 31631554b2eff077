/*
 * Validates the travel form, then picks one of three requests depending on whether an activity is
 * held and whether isUpdate is set. It calls saveTravel with true, calls saveTravel with false, or
 * calls updateTravel. Each path first checks a presenter state and shows a toast instead of
 * sending again.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.callback.CityListHost;

import java.util.Map;

class TravelCreateSubmitClickListener implements View.OnClickListener {

    final TravelCreateFragment fragment;

    TravelCreateSubmitClickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent when validateInput returns false.
        if (!fragment.validateInput()) {
            return;
        }

        // states 9 and 5 mean a request is still in progress
        if (fragment.activity == null || !fragment.isUpdate) {
            // An activity is held but isUpdate is false, so the update state is checked and
            // saveTravel gets false.
            if (fragment.activity != null) {
                int state = fragment.getPresenter().getUpdateState();
                if (state == 9) {
                    DialogUtils.showToast(fragment.context, fragment.getString(R.string.travel_on_creating));
                    return;
                }

                CityListHost router = fragment.getPresenter();
                Map<String, Object> params = fragment.buildRequestParams();
                router.saveTravel(params, false);
            } else {
                int state = fragment.getPresenter().getCreateState();
                if (state == 5) {
                    DialogUtils.showToast(fragment.context, fragment.getString(R.string.travel_on_creating));
                    return;
                }
                
                CityListHost router = fragment.getPresenter();
                Map<String, Object> params = fragment.buildRequestParams();
                router.saveTravel(params, true);
            }
            
            // Both save paths close the host activity at once without waiting for a result; the
            // toast returns skip this.
            fragment.getActivity().finish();
        } else if (fragment.activity != null) {
            // Update path: without an activity id the click does nothing.
            if (fragment.activity.getId() == null) {
                return;
            }
            
            int state = fragment.getPresenter().getCreateState();
            if (state == 5) {
                DialogUtils.showToast(fragment.context, fragment.getString(R.string.travel_on_creating));
                return;
            }

            CityListHost router = fragment.getPresenter();
            Map<String, Object> params = fragment.buildRequestParams();
            // The id goes into the built params as activityId. The screen stays open with the
            // loading dialog shown instead of finishing.
            params.put("activityId", fragment.activity.getId());
            router.updateTravel(params);
            fragment.loadingDialog.show();
        }
    }
}
