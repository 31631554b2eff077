/*
 * Filter screen where the user picks a start date, one tag and a sort order, which
 * buildResultIntent packs into an Intent. initViews creates the tag adapter and attaches
 * listeners, and showList must come after it because it fills that adapter. onActivityResult
 * stores the picked date and onResume displays it. The order field is set from outside these
 * methods, while the tag choice lives in the adapter.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.ui.ActivityTagListView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;
import com.sellatec.max.app.view.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TravelFilterFragment extends BaseTravelFragment
    implements ActivityTagListView
{
    private RelativeLayout startTimeLayout;
    private TextView startTimeText;
    private NoScrollGridView tagsGrid;
    private TravelFilterTagAdapter tagAdapter;
    TextView sortDefaultText;
    TextView sortHotText;
    private Date startAt;
    private boolean enabled = true;
    TextView sortJoinText;
    /**
     * Sort order placed in the result. It starts at 0, the int default.
     */
    int order;
    List<ActivityTag> tags;

    /**
     * startAt may be null if no date was picked. The tag is sent as "" when the adapter reports no
     * selected tag.
     */
    final Intent buildResultIntent()
    {
        Intent result = new Intent();
        result.putExtra("startAt", startAt);
        ActivityTag selectedTag = tagAdapter.getSelectedTag();
        result.putExtra("tag", (selectedTag == null ? "" : selectedTag.getName()));
        result.putExtra("order", order);
        return result;
    }

    @Override
    public void showList(List<ActivityTag> cities)
    {
        // A null or empty list leaves the grid unchanged.
        if (cities != null && cities.size()>0)
        {
            // 最多显示6个标签，其他作为More处理
            this.tags = cities;
            int size = tags.size();

            List<TravelFilterTagItem> tagItems = new ArrayList<>();
            // add "不限"
            TravelFilterTagItem unlimitedTab = new TravelFilterTagItem(this, null, 3);
            unlimitedTab.selected = true;
            tagItems.add(unlimitedTab);

            // At most 6 tags are shown, followed by a kind-0 item when more exist. For example, 8
            // tags give 8 items: the first, six tags and the kind-0 item. The full list stays in
            // tags.
            if (size<=6)
            {
                for (ActivityTag tag:tags)
                {
                    tagItems.add(new TravelFilterTagItem(this, tag, 1));
                }
            }
            else
            {
                for (int n=0;n<6;n++)
                {
                    tagItems.add(new TravelFilterTagItem(this, tags.get(n), 1));
                }
                tagItems.add(new TravelFilterTagItem(this, null, 0));
            }

            tagAdapter.setItems(tagItems);
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initHeader()
    {

        actionBarHelper.setTitle(R.string.travel_filter);
        actionBarHelper.showBackButton();
        actionBarHelper.setTextButton(R.string.travel_filter_finish, new TravelFilterConfirmListener(this), LeftOrRight.RIGHT);
    }

    @Override
    protected void initViews()
    {
        // Requires the layout from onCreateView, because all lookups go through getView().
        Preconditions.checkArgument(getView()!=null);

        startTimeLayout = (RelativeLayout)getView().findViewById(R.id.layout_start_time);
        startTimeText = (TextView)getView().findViewById(R.id.tv_start_time);
        tagsGrid = (NoScrollGridView)getView().findViewById(R.id.gv_tags);

        sortDefaultText = (TextView)getView().findViewById(R.id.tv_sort_default);
        sortHotText = (TextView)getView().findViewById(R.id.tv_sort_hot);
        sortJoinText = (TextView)getView().findViewById(R.id.tv_sort_join);

        tagAdapter = new TravelFilterTagAdapter(this, context);
        tagsGrid.setAdapter(tagAdapter);

        startTimeLayout.setOnClickListener(new TravelFilterPickListener(this));

        sortDefaultText.setOnClickListener(new TravelFilterFirstTabListener(this));
        sortHotText.setOnClickListener(new TravelFilterThirdTabListener(this));
        sortJoinText.setOnClickListener(new TravelFilterSecondTabListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int REQ_CODE_START_DATE = 1;
        switch(requestCode)
        {
            case REQ_CODE_START_DATE:
                if (resultCode== Activity.RESULT_OK)
                {
                    // Only stores the date. onResume, which runs after returning from the picker,
                    // writes it to the text view.
                    startAt = (Date)data.getSerializableExtra("returnDate");
                }
                break;

            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_filter, container, false);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (startAt!=null)
        {
            startTimeText.setText(ImageUtils.formatDashDate(startAt));
        }
    }

    @Override
    public TravelQueryType getQueryType() {
        return TravelQueryType.TRAVEL_FILTER;
    }
}
