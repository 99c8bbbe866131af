/*
 * Declares four callbacks, each given a RecyclerView.ViewHolder, leaving their timing and effect
 * to implementers.
 */
package ui.emoji.util;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {

    void onItemAttach(final RecyclerView.ViewHolder holder);

    void onItemBind(final RecyclerView.ViewHolder holder);

    void onItemRecycle(final RecyclerView.ViewHolder holder);

    void onItemDetach(final RecyclerView.ViewHolder holder);
}
