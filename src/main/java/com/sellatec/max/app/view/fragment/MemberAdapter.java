/*
 * Builds each cell of the chat member grid from MemberItem entries and routes member changes to
 * the fragment's presenter. Type 1 items show a user's name and avatar, type 2 shows the
 * add-member icon and type 3 the delete-member icon. The fragment's muteInitialized flag serves as
 * the delete-mode switch: toggleDeleteMode flips it and redraws, and getView shows a delete badge
 * on user cells only while it is true.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MemberAdapter extends BaseListAdapter<MemberItem> {

    final ChatDetailFragment fragment;

    public MemberAdapter(ChatDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * The single id is wrapped in a one-element list because removeMembers takes a list.
     */
    void removeMember(String memberId) {
        fragment.getPresenter().removeMembers(Collections.singletonList(memberId));
    }

    private void addMember(String memberId) {
        List<String> userIds = new ArrayList<>();
        userIds.add(memberId);
        fragment.getPresenter().addMembers(userIds);
    }


    final void onAddMemberClick() {
        // Opens the invitee picker with no selection limit, passing "value_add_member" along with
        // the fragment.
        fragment.getNavigator().pickChatInviteesWithoutLimit(fragment, "value_add_member");
    }

    final void toggleDeleteMode() {
        // Redrawing right after the flip makes every user cell show or hide its delete badge at
        // once.
        fragment.muteInitialized = !fragment.muteInitialized;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final MemberItem item = items.get(position);
        // A new row is inflated on every call and the recycled view is ignored, so each row starts
        // from the layout's defaults.
        view = inflater.inflate(R.layout.chat_detail_member, parent, false);
        LinearLayout layout = (LinearLayout) ViewFinder.findView(view, R.id.layout_member);
        TextView textView = (TextView) ViewFinder.findView(view, R.id.chat_tv_name);
        SimpleDraweeView avatarView = (SimpleDraweeView) ViewFinder.findView(view, R.id.chat_civ_avatar);
        ImageView deleteView = (ImageView) ViewFinder.findView(view, R.id.chat_iv_delete);
        // An item type other than 1, 2 or 3 leaves the inflated defaults untouched but still gets
        // the row click listener below.
        switch (item.type) {
            case 1:
                textView.setText(item.user.getName());
                ImageUtils.setDraweeUri(avatarView, item.user.getAvatarThumbnail());

                if (fragment.muteInitialized) {
                    deleteView.setVisibility(View.VISIBLE);
                    // The badge's listener captures this item, so a tap removes the member shown
                    // in this row.
                    deleteView.setOnClickListener(new DeleteMemberClickListener(this, item));
                } else {
                    deleteView.setVisibility(View.GONE);
                    deleteView.setOnClickListener(null);
                }
                break;
            case 2:
                textView.setText("");
                avatarView.setImageResource(R.mipmap.ic_member_add);
                deleteView.setVisibility(View.GONE);
                deleteView.setOnClickListener(null);
                break;
            case 3:
                textView.setText("");
                avatarView.setImageResource(R.mipmap.ic_member_delete);
                deleteView.setVisibility(View.GONE);
                deleteView.setOnClickListener(null);
                break;
        }
        // Every row, including the add and delete icons, gets a MemberClickListener bound to its
        // own item.
        view.setOnClickListener(new MemberClickListener(this, item));
        return view;
    }

}
