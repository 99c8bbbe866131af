/*
 * Registers a service provider under an ARouter path so other modules can look it up by path; its
 * init does nothing.
 */
package com.obdera.ixvelix.newexam.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.router.ixvelix.INewExamPushQuesServiceProvider;

@Route(path = "/ixveLix/NewExamPushQuesServiceProvider")
public class NewExamPushQuesServiceProvider implements INewExamPushQuesServiceProvider {

    @Override
    public void init(Context context) {

    }
}
