/*
 * Builds a bottom sheet dialog in three steps. The constructor inflates the sheet and sets up the
 * window, addSheetItem queues rows, and showSheet turns the queued rows into TextViews and shows
 * the dialog. Rows come from items as they stand when showSheet runs, so add them first.
 * SheetItemClickListener receives this sheet plus the row's listener and index.
 */
package com.sellatec.max.app.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices sliding up from the bottom of the screen, with a cancel row under them. A tap
 * on a row runs its listener and closes the sheet.
 */
public class ActionSheetDialog {

	/**
	 * Text colour of a row; a row added with no colour is blue.
	 */
	public enum SheetItemColor {
		/**
		 * Opaque ARGB colours, passed as they are to setTextColor.
		 */
		Blue(0xFF037BFF), Red(0xFFFD4A2E);

		final int color;

		SheetItemColor(int color) {
			this.color = color;
		}
	}

	private final Context context;
	final Dialog dialog;
	private final LinearLayout itemLayout;
	private final List<SheetItem> items = new ArrayList<SheetItem>();

	public ActionSheetDialog(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
		itemLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
		view.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this));

		dialog = new Dialog(context);
		// Requested before setContentView, because a Dialog's window features must be set first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		// Bottom gravity with full width and wrapped height makes the sheet sit along the bottom
		// edge of the screen.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Rows show in the order they are added.
	 */
	public ActionSheetDialog addSheetItem(String title, SheetItemColor color, SheetItemListener listener) {
		items.add(new SheetItem(this, title, color, listener));
		return this;
	}

	public void showSheet() {
		// 12 dp in pixels; at a density of 2.0 this is 24 px.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < items.size(); i++) {
			SheetItem item = items.get(i);
			TextView row = new TextView(context);
			row.setText(item.title);
			// A plain number here is in sp.
			row.setTextSize(18);
			row.setGravity(Gravity.CENTER);
			row.setPadding(padding, padding, padding, padding);
			row.setTextColor(item.color == null ? SheetItemColor.Blue.color : item.color.color);
			// The click listener gets the row's index along with the row's own listener.
			row.setOnClickListener(new SheetItemClickListener(this, item.listener, i));
			itemLayout.addView(row, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		dialog.show();
	}
}
