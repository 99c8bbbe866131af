/*
 * A generic RecyclerView adapter that inflates each row's ViewBinding by reflection on the
 * subclass's first type argument and binds rows through the abstract bindItem. Row clicks go to an
 * optional listener along with the item and its position. refresh swaps in a new list and redraws
 * every row.
 */
package com.obdera.kt.baseui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseRecyclerAdapter<VB: ViewBinding, T>(var items: List<T>?): RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder>() {
  private val inflateParamTypes: Array<Class<*>> = arrayOf(
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.java
  )
  private var itemClickListener: ((T, Int) -> Unit)? = null

  companion object

  class ViewHolder(val itemBinding: ViewBinding): RecyclerView.ViewHolder(itemBinding.root) {

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(inflateBinding(parent))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if (items.isNullOrEmpty()) {
      return
    }

    val item: T = items!![position] ?: return
    bindItem(holder.itemBinding as VB, position, item)

    // The handler captures the item and position at bind time, and a new one replaces the old
    // listener on each rebind.
    holder.itemView.setOnClickListener(ItemClickHandler(item, this, holder, position))
  }

  inner class ItemClickHandler(private val item: T, private val adapter: BaseRecyclerAdapter<VB, T>, private val holder: ViewHolder, private val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
      adapter.itemClickListener?.invoke(item, position)
    }
  }

  fun  setOnItemClickListener(itemClickListener: (T, Int) -> Unit) {
    this.itemClickListener = itemClickListener
  }

  override fun getItemCount(): Int {
    return if (items.isNullOrEmpty()) 0 else items!!.size
  }

  fun refresh(list: List<T>?) {
    this.items = list
    notifyDataSetChanged()
  }

  // 通过反射调用泛型参数 VB 的 inflate 方法创建 ViewBinding
  fun inflateBinding(parent: ViewGroup): ViewBinding {
    // Works only when the concrete class directly extends BaseRecyclerAdapter with a concrete
    // binding class as the first type argument; otherwise these casts throw.
    val paramType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    // Finds the static inflate(LayoutInflater, ViewGroup, boolean) that binding classes provide;
    // passing false leaves attaching the row to RecyclerView.
    val inflate = paramType.getMethod("inflate", *inflateParamTypes)
    return inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
  }

  abstract fun bindItem(binding: VB, position: Int, item: T)
}
