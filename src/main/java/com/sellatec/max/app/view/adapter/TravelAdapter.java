/*
 * Binds Activity rows for a travel list, choosing a layout with or without a cover image for each
 * row. Each row gets a day-based countdown label from buildCountdown and a start date from the
 * shared static dateFormat. It also shows tag chips and the comment, view and join counts, plus a
 * price only when the activity type is not 0. Rows are inflated fresh on every call, so the two
 * layouts never get mixed through recycling.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.fragment.BaseTravelListFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TravelAdapter extends BaseListAdapter<Activity> {

    /**
     * Shared by all instances and used only through formatDate; the pattern gives a four-digit
     * year and two-digit month and day separated by dots.
     */
    private static SimpleDateFormat dateFormat;
    private BaseTravelListFragment fragment;

    static {
        dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
    }

    /**
     * This constructor leaves fragment null.
     */
    public TravelAdapter(Context context) {
        super(context);
    }

    public TravelAdapter(Context context, BaseTravelListFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Compares calendar days, not exact times: today, the start and the end are each cut to
     * midnight in the default time zone before subtracting. The difference is then divided by
     * 86,400,000 ms. A start today gives the starting text, and a future start gives the
     * days-to-start text. A past start shows starting while the end is today or later, and over
     * after that.
     */
    private SpannableString buildCountdown(Activity activity) {
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);
        Date today = tempCalendar.getTime();

        tempCalendar.setTime(activity.getStartAt());
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);
        Date startAt = tempCalendar.getTime();

        tempCalendar.setTime(activity.getEndAt());
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);
        Date endAt = tempCalendar.getTime();

        // Example: a start three days ahead gives (3 × 86,400,000) / 86,400,000 = 3.
        long dayDelta = (startAt.getTime() - today.getTime()) / (24 * 60 * 60 * 1000);
        SpannableString ss;

        if (dayDelta == 0) {
            ss = new SpannableString(AppContext.getInstance().getString(R.string.travel_starting));
        } else if (dayDelta > 0) {
            String text = String.format(AppContext.getInstance().getString(R.string.travel_date_to_start), dayDelta);
            ss = new SpannableString(text);
            // The spans assume the formatted text has exactly three characters before the number
            // and one right after it. Example: dayDelta 12 gives point 2, so characters 0–3 are
            // coloured, 3–5 are enlarged 1.5 times and 5–6 are coloured.
            int point = String.valueOf(dayDelta).length();
            ss.setSpan(new ForegroundColorSpan(Color.rgb(19, 19, 19)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.5f), 3, 3 + point, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.rgb(19, 19, 19)), 3 + point, 3 + point + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Reached only when the start is before today; the same midnight-based day count
            // decides whether the end is still today or later.
            long deadlineDelta = (endAt.getTime() - today.getTime()) / (24 * 60 * 60 * 1000);
            if (deadlineDelta >= 0) {
                ss = new SpannableString(AppContext.getInstance().getString(R.string.travel_starting));
            } else {
                ss = new SpannableString(AppContext.getInstance().getString(R.string.travel_over));
            }
        }
        return ss;
    }

    private TextView createTagView(String text, int position) {
        // Inflated without a parent, so any layout params from the XML are dropped and new
        // LinearLayout params are set below.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_travel_list_tag, null);
        view.setText(text);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only tags after the first get a 10 px left margin, which leaves gaps between chips but
        // none before the first.
        if (position > 0) {
            llp.setMargins(10, 0, 0, 0);
        }
        view.setLayoutParams(llp);
        return view;
    }

    private String formatDate(Date date) {
        // A null date yields an empty string instead of reaching the formatter.
        return date == null ? "" : dateFormat.format(date);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = items.get(position);
        // A cover counts as present only when getCover() is neither null nor empty; that choice
        // picks the layout and whether the cover image is loaded.
        boolean hasCover = !TextUtils.isEmpty(activity.getCover());
        View view;
        if (hasCover) {
            view = inflater.inflate(R.layout.list_travel_with_bg, parent, false);
        } else {
            view = inflater.inflate(R.layout.list_travel_without_bg, parent, false);
        }
        TextView tv_start_date = ViewFinder.findView(view, R.id.tv_start_date);
        LinearLayout layout_tags = ViewFinder.findView(view, R.id.layout_tags);
        TextView tv_title = ViewFinder.findView(view, R.id.tv_title);
        TextView tv_content = ViewFinder.findView(view, R.id.tv_content);
        TextView tv_comments = ViewFinder.findView(view, R.id.tv_comments);
        TextView tv_likes = ViewFinder.findView(view, R.id.tv_likes);
        TextView tv_joins = ViewFinder.findView(view, R.id.tv_joins);
        TextView countdownView = ViewFinder.findView(view, R.id.tv_countdown);
        TextView priceView = ViewFinder.findView(view, R.id.tv_price);
        //倒计时
        countdownView.setText(buildCountdown(activity));
        tv_start_date.setText(formatDate(activity.getStartAt()));
        if (hasCover) {
            ImageView iv_cover = ViewFinder.findView(view, R.id.iv_cover);
            ImageView iv_cover_background = ViewFinder.findView(view, R.id.iv_cover_background);
            // Loaded at the screen width, with 420 passed unchanged as the second size argument.
            ImageUtils.displayImage(activity.getCoverThumbnail((int) SystemUtils.getScreenWidth(), 420), iv_cover);
        }
        tv_title.setText(activity.getTitle());
        tv_content.setText(activity.getContent());
        // Chips are rebuilt only when tags are non-null. Example: three tags give three chips, and
        // only the first has no left margin.
        if (activity.getTags() != null) {
            layout_tags.removeAllViews();
            for (int i = 0; i < activity.getTags().size(); i++) {
                layout_tags.addView(createTagView(activity.getTags().get(i), i));
            }
        }
        tv_comments.setText(String.valueOf(activity.getCommentCount()));
        tv_likes.setText(String.valueOf(activity.getViewCount()));
        tv_joins.setText(String.valueOf(activity.getJoinCount()));

        // The null check lets a layout without tv_price skip the price entirely.
        if (priceView != null) {
            // Type 0 hides the price; any other type fills travel_detail_price with getSpending()
            // and makes it visible.
            if (activity.getType() == 0) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setText(AppContext.getInstance().getString(R.string.travel_detail_price, activity.getSpending()));
                priceView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
