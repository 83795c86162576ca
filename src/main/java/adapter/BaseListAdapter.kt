package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A one-layout list adapter over any items; subclasses bind each row in convert. */
abstract class BaseListAdapter(layoutResId: Int, list: MutableList<*>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, @Suppress("UNCHECKED_CAST") (list as MutableList<Any>))
