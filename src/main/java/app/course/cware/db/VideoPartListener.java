/*
 * Callback that receives a list of VideoPart objects once they are loaded.
 */
package app.course.cware.db;

import com.obdera.accmobile.pad.course.entity.VideoPart;

import java.util.List;

public interface VideoPartListener {

    void onVideoPartsLoaded(List<VideoPart> parts);
}
