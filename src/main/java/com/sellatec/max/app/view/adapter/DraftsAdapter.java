/*
 * Shows saved Drafts in a list, decoding each draft's stored JSON into a status or an activity
 * according to its type. Type 1 rows use the status message and the Draft listeners, and type 2
 * rows use the activity content and the Activity listeners. In both types, state 9 shows the
 * creating label and leaves the retry button without a listener. Each row, of any type, gets a
 * long-click listener that asks the DraftsActionListener to delete the draft.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.DraftsActivity;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.db.Drafts;

public class DraftsAdapter extends BaseListAdapter<Drafts> {

    /**
     * Receives every row action; the click listener classes in this package read it directly.
     */
    DraftsActionListener listener;

	public DraftsAdapter(Context context, DraftsActionListener listener) {
		super(context);
        this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = LayoutInflater.from(context).inflate(
					R.layout.drafts_item, parent, false);
		}

		TextView titleTextView = ViewFinder.findView(rowView, R.id.tv_title);
		TextView dateTextView = ViewFinder.findView(rowView, R.id.tv_date);
		TextView contentTextView = ViewFinder.findView(rowView, R.id.tv_content);
		Button btnRetry = ViewFinder.findView(rowView, R.id.btn_retry);
		
		// A null entry skips all binding below but still gets the long-click listener.
		Drafts drafts = items.get(position);

		if(drafts != null) {
			// Type 1 is a status draft; its JSON is parsed again on every bind, and an empty
			// message falls back to the drafts_status_empty text.
			if(drafts.getType() == 1) {
				DraftsStatus  draftsStatus = DraftsStatus.parseDBJson(drafts.getJsonText());
				titleTextView.setText(context.getString(R.string.drafts_status));
				dateTextView.setText(draftsStatus.getCreateAt());
				contentTextView.setText(TextUtils.isEmpty(draftsStatus.getMessage()) ? context.getString(R.string.drafts_status_empty) : draftsStatus.getMessage());
				// State 9 swaps the button text for the creating label and clears its listener, so
				// taps do nothing; any other state shows retry and sends the draft to
				// onRetryDraft.
				if(drafts.getState() == 9) {
					btnRetry.setText(AppContext.getInstance().getString(R.string.drafts_button_creating));
					btnRetry.setOnClickListener(null);
				}else {
					btnRetry.setText(AppContext.getInstance().getString(R.string.drafts_retry));
					btnRetry.setOnClickListener(new DraftRetryClickListener(this, drafts));
				}
				// A tap on the row opens the status draft for editing through onOpenDraft.
				rowView.setOnClickListener(new DraftOpenClickListener(this, drafts));
			} else if(drafts.getType() == 2){
				DraftsActivity draftsActivity = DraftsActivity.parseDBJson(drafts.getJsonText());
				titleTextView.setText(context.getString(R.string.drafts_activity));
				dateTextView.setText(draftsActivity.getCreateAt());
				contentTextView.setText(draftsActivity.getContent());
				// Same state 9 rule as status drafts, but a retry goes to onRetryActivity.
				if(drafts.getState() == 9) {
					btnRetry.setText(AppContext.getInstance().getString(R.string.drafts_button_creating));
					btnRetry.setOnClickListener(null);
				}else {
					btnRetry.setText(AppContext.getInstance().getString(R.string.drafts_retry));
					btnRetry.setOnClickListener(new ActivityRetryClickListener(this, drafts));
				}
				rowView.setOnClickListener(new ActivityOpenClickListener(this, drafts));
			}
		}
		// Attached outside the type checks, so a long press on a row of any type asks for
		// deletion.
		rowView.setOnLongClickListener(new DraftLongClickListener(this, drafts));
		return rowView;
	}
}
