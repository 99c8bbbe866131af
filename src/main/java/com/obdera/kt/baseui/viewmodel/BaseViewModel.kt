package com.obdera.kt.baseui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * ViewModel基类
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
