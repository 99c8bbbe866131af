/*
 * Provider contract that builds a SolutionPanel from a root View and a Fragment. The instance
 * returned is whatever the implementation supplies.
 */
package com.obdera.router.ixvelix;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obdera.kt.router.template.IDLProvider;

import com.obdera.ixvelix.newexam.widget.question.SolutionPanel;

public interface ISmartSolutionPanelHelperProvider extends IDLProvider {
    SolutionPanel createSolutionPanel(View root, Fragment fragment);
}
