/*
 * Shows the fragment's filteredCandidates as rows. The adapter keeps no copy of its own:
 * QueryTextHandler swaps the list and ItemClickHandler edits it, and each then calls
 * notifyDataSetChanged, so every count and every row bind reads whatever list the fragment holds
 * at that moment. Rows are recycled views whose avatar, name and tick are written again on every
 * bind.
 */
package com.sellatec.max.app.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;

/**
 * Rows of the invite list: the fragment's filtered candidates, read afresh on every call, each
 * with its avatar, name and tick.
 */
class InviteAdapter extends BaseAdapter {

    /**
     * A back-reference only; filteredCandidates is read through it on each call and never cached
     * here.
     */
    final ChatInviteFragment fragment;

    InviteAdapter(ChatInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // No list until the first showUsers.
        return fragment.filteredCandidates == null ? 0 : fragment.filteredCandidates.size();
    }

    @Override
    public InviteCandidate getItem(int position) {
        // Called only for positions below getCount, so the list is non-null whenever a position
        // exists.
        return fragment.filteredCandidates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever filtering reorders or shortens the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a missing one is inflated, without attaching it
        // to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_invite_item, parent, false);
        }
        InviteCandidate candidate = getItem(position);
        SimpleDraweeView avatarView = ViewFinder.findView(convertView, R.id.chat_invite_iv_avatar);
        TextView nameView = ViewFinder.findView(convertView, R.id.chat_invite_tv_name);
        CheckBox checkBox = ViewFinder.findView(convertView, R.id.chat_invite_cb);
        ImageUtils.setDraweeUri(avatarView, candidate.user.getAvatarThumbnail());
        nameView.setText(candidate.user.getName());
        // Set on every bind, because a recycled row still shows the tick of the candidate it held
        // before.
        checkBox.setChecked(candidate.selected);
        return convertView;
    }
}
