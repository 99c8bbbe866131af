/*
 * Registers an IStudyToolsUtilsProvider implementation at its ARouter path so callers can look it
 * up by that path; init is empty.
 */
package com.obdera.ixvelix.exam.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.router.ixvelix.IStudyToolsUtilsProvider;

@Route(path = "/ixveLix/StudyToolsUtilsProvider")
public class StudyToolsUtilsProviderImpl implements IStudyToolsUtilsProvider {

    @Override
    public void init(Context context) {
    }

}
