/*
 * Rebuilds the fragment's filteredCandidates from all candidates on every change of the search
 * text, and runs the same filter on submit, then redraws the list.
 */
package com.sellatec.max.app.view.fragment;

import android.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the invite list to the friends whose name holds the typed text (any case); empty text
 * shows them all again.
 */
class QueryTextHandler implements SearchView.OnQueryTextListener {

    final ChatInviteFragment fragment;

    QueryTextHandler(ChatInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Trimmed and lower-cased once, so the match ignores case and outer spaces: " Li " becomes
        // "li", which matches "Alice".
        String text = newText.trim().toLowerCase();
        List<InviteCandidate> found = new ArrayList<InviteCandidate>();
        for (InviteCandidate candidate : fragment.candidates) {
            String name = candidate.user.getName();
            // A user with a null name never matches typed text.
            if (name != null && name.toLowerCase().contains(text)) {
                found.add(candidate);
            }
        }
        // Empty text restores the full list object itself, unnamed users included; the loop's
        // result is then unused.
        fragment.filteredCandidates = text.length() == 0 ? fragment.candidates : found;
        fragment.adapter.notifyDataSetChanged();
        // true reports the query as handled to SearchView.
        return true;
    }
}
