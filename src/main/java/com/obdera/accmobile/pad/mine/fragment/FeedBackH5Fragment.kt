/*
 * Hosts the feedback page in a WebView and connects its file upload to a native photo picker.
 * lazyLoad installs the chrome client, loads a URL carrying session, device and app details, and
 * sends tel: links to the dialer. When the page asks for a file, the chrome client stores the
 * page's callback and opens the PhotoHelper dialog. The answer arrives later, either through
 * onActivityResult, where deliverFileResult turns the chosen path into a Uri, or through the
 * cancelPhoto event. Either way the stored callback gets one reply and is then cleared.
 */
package com.obdera.accmobile.pad.mine.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obdera.accmobile.pad.mine.databinding.MineFragmentFeedbackH5Binding
import com.obdera.accmobile.pad.mine.viewmodel.MineViewModel
import com.obdera.accmobile.pad.router.service.ILoginProvider
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.bdp.PhotoHelper
import app.base.module.component.res.R
import app.common.util.ToastUtils
import app.core.util.AppUtil
import app.core.BaseApplication
import nav.router.RouterManager
import app.base.common.web.x6.X6WebSettings
import h.f.b0.f.a.webchrome.X6ChromeClient
import com.luck.picture.lib.PictureSelector
import java.io.File

class FeedBackH5Fragment : BaseViewModelFragment<MineFragmentFeedbackH5Binding, MineViewModel>() {

    /**
     * Injected by the router in initView; if it is still null when buildUrl runs, the sid
     * parameter becomes the text null.
     */
    @Autowired(name = "/loginService/loginProvider")
    @JvmField
    var loginProvider: ILoginProvider? = null

    /**
     * Holds the pending reply for the page's current file request; it is set by onShowFileChooser
     * and reset to null after a reply, so each request is answered only once.
     */
    private var filePathCallback //文件选择器中转回调
            : android.webkit.ValueCallback<Array<Uri>>? = null
    private var photoPicker: PhotoHelper? = null

    /**
     * Returning true tells the WebView the app will answer through filePathCallback itself; if
     * lazyLoad has not yet created photoPicker, no dialog opens and the callback waits.
     */
    private val chromeClient: X6ChromeClient = object : X6ChromeClient() {
        override fun onShowFileChooser(webView: WebView?, uploadMsg: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
            filePathCallback = uploadMsg
            photoPicker?.showToolDialog()
            return true
        }
    }

    override fun initData() {
    }

    override fun onViewModelCreated() {
        // Treats the cancelPhoto event as a cancelled pick: the page receives null and the stored
        // callback is dropped.
        LiveEventBus.get<Any>("cancelPhoto").observe(this, Observer<Any> {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        })
    }

    override fun initView() {
        RouterManager.getInstance().inject(this)
    }

    override fun setListeners() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun lazyLoad() {
        binding?.run {
            webView.webChromeClient = chromeClient
            webView.loadUrl(buildUrl())
            X6WebSettings().setup(webView)

            // Intercepts only tel: links, opening them with ACTION_VIEW when some app can handle
            // them and showing a toast otherwise; every other URL gets the default handling.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (request?.url?.toString()?.startsWith("tel:") == true) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                        if (intent.resolveActivity(fragmentContext.packageManager) != null)
                            fragmentContext.startActivity(intent)
                        else
                            ToastUtils.show(R.string.mine_tel_no_support)
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        // The chrome client uses this helper to show the picker dialog, so file requests before
        // this line open nothing.
        photoPicker = PhotoHelper(this)
    }

    /**
     * Adds fixed from and isHD flags plus the session id, device id, version name, app name and
     * phone model, each read when the method is called.
     */
    private fun buildUrl(): String {
        val builder = StringBuilder()
                .append("https://m.portal.example/zhuanti/fankui/index.shtml").append("?from=ydkt")
                .append("&sid=").append(loginProvider?.getSessionId())
                .append("&deviceID=").append(AppUtil.getDeviceId(BaseApplication.requireInstance()))
                .append("&appversion=").append(AppUtil.getVersionName(BaseApplication.requireInstance()))
                .append("&app=").append(AppUtil.getAppName(BaseApplication.requireInstance()))
                .append("&phoneModel=").append(AppUtil.getPhoneModel(BaseApplication.requireInstance()))
                .append("&isHD=1")
        return builder.toString()
    }

    /**
     * Turns a picked path into a Uri for the page; an empty path or a missing file gives null. On
     * API 24 and up the Uri comes from the app's fileprovider authority, since plain file Uris
     * cannot be shared there; below that a file Uri is used. A pending callback then receives a
     * one-element array or null and is cleared.
     */
    private fun deliverFileResult(path: String) {
        val imgUri: Uri? = if (TextUtils.isEmpty(path)) null
        else {
            val fileChosen = File(path)
            if (fileChosen.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(BaseApplication.requireInstance(), "${BaseApplication.requireInstance().packageName}.fileprovider", fileChosen)
                } else
                    try {
                        Uri.fromFile(fileChosen)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
            } else null
        }
        filePathCallback?.run {
            imgUri?.let {
                onReceiveValue(arrayOf(it))
            } ?: onReceiveValue(null)
            filePathCallback = null
        }
    }

    /********************
     *文件选择回调
     */
    @Suppress("DEPRECATION", "RedundantSemicolon")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes 1 and 2 are treated as photo results: 1 reads photoPicker.imagePath, and 2 reads
        // the PictureSelector list. Any result other than RESULT_OK answers the page with null.
        if (requestCode == 1 || requestCode == 2) {
            when (resultCode) {
                Activity.RESULT_OK -> when (requestCode) {
                    1 -> {
                        // A missing or blank image path goes through deliverFileResult as an empty
                        // string, which answers the page with null.
                        val imgPath = photoPicker?.imagePath ?: ""
                        if (imgPath.isNotBlank())
                            deliverFileResult(imgPath)
                        else
                            deliverFileResult("")
                    }
                    2 -> {
                        val result = PictureSelector.obtainMultipleResult(data)
                        // Only the first selected item is used; an empty list, null list or null
                        // first item answers with null.
                        if (!result.isNullOrEmpty() && result[0] != null) {
                            var path = result[0].path      //路径
                            deliverFileResult(path)
                        } else
                            deliverFileResult("")
                    }
                }

                else -> deliverFileResult("")
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    companion object {
        fun newInstance(): FeedBackH5Fragment = FeedBackH5Fragment()
    }
}
