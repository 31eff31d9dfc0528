package com.jalrevan.wellbeing.view;

import android.view.View;

/**
 * Told when a member's name in a family tree row is tapped, with the row's position in the
 * tree adapter's list and the tapped view. A screen implements the call it handles.
 */
public interface TreeNodeClickListener {

    default void onTreeItemClick(int position, View view) {
    }

    default void onTreeNodeClick(int position, View view) {
    }
}
