/*
 * Exposes score upload callbacks through an ARouter provider path: getUploadTask hands out a
 * ScoreSubmitCallback and getUploadStatus a ScoreFailCallback.
 */
package com.obdera.ixvelix.exam.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.router.ixvelix.IUploadExamProvider;

import app.exam.score.ScoreFailCallback;
import app.exam.score.ScoreSubmitCallback;

@Route(path = "/ixveLix/UploadExamProvider")
public class UploadExamProviderImpl implements IUploadExamProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public Object getUploadTask() {
        // Each call builds a new instance, returned as Object for the caller to cast.
        return new ScoreSubmitCallback();
    }

    @Override
    public Object getUploadStatus() {
        return new ScoreFailCallback();
    }
}
