package shared.framework.update.listener;

import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;

/** The download icon of a replay catalog video (NewLiveRePlayCatalogRecyclerViewAdapter). */
public interface DownloadListener {
    void onDownloadClick(Video video, VideoPart part);
}
