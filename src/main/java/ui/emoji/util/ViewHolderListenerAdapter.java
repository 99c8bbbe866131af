/*
 * Gives empty bodies for the bind, detach and recycle callbacks, so a subclass must implement only
 * onItemAttach, which stays abstract.
 */
package ui.emoji.util;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderListenerAdapter implements ViewHolderListener {
    
    @Override
    public void onItemBind(RecyclerView.ViewHolder holder) {
        
    }

    @Override
    public void onItemDetach(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemRecycle(RecyclerView.ViewHolder holder) {

    }
}
