/*
 * Wraps a page's view binding inside a shared common layout and drives subclass hooks through the
 * fragment lifecycle. onCreate runs initViewModel then initData. onCreateView nests the page
 * binding, resolved by reflection from the generic argument, inside the common binding.
 * onViewCreated then adds state views and calls initView and setListeners. lazyLoad runs from
 * onResume at most once per created view, because onDestroyView clears both bindings and resets
 * the flags.
 */
package com.obdera.kt.baseui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.util.GenericTypeUtil
import com.obdera.kt.baseui.databinding.CommonFragmentBaseBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    var viewBinding: VB? = null
    var commonBinding: CommonFragmentBaseBinding? = null
    val binding: VB? get() = viewBinding
    protected lateinit var mContext: Context
    private var activity: Activity? = null
    private var viewCreated = false//界面创建完毕
    private var dataLoaded = false//首次加载数据完毕

    protected val fragmentContext
        get() = mContext

    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // Resolves the VB class from this subclass's generic argument and calls the static
        // inflate(LayoutInflater, ViewGroup, boolean) that generated bindings have; Method.invoke
        // ignores the receiver for a static method.
        val genericType: Class<VB> = GenericTypeUtil.getGenericClass(this)
        val inflate =
            genericType.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
        return inflate.invoke(this, inflater, container, false) as VB
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        this.activity = getActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so initViewModel and initData have no binding yet.
        initViewModel()
        initData()
    }

    open fun initViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commonBinding = CommonFragmentBaseBinding.inflate(inflater, container, false)
        // The page binding is inflated with attachToParent false and then added to rootView by
        // hand, so it is not attached twice.
        val stateView = inflateBinding(inflater, container)
        viewBinding = stateView
        commonBinding?.rootView?.addView(stateView.root)
        return commonBinding?.root
    }

    override fun onDestroyView() {
        commonBinding?.rootView?.removeAllViews()
        viewBinding = null
        commonBinding = null
        dataLoaded = false
        viewCreated = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded && !isHidden && viewCreated) {
            lazyLoad()
            dataLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        addStateViews()
        initView()
        setListeners()
    }

    open fun addStateViews() {

    }

    abstract fun initView()

    abstract fun initData()

    abstract fun setListeners()

    abstract fun lazyLoad()
}
