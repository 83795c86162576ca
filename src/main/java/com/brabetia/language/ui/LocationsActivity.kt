/*
 * Shows a selectable list of server cities, with a default-constructed ServerCity first and then
 * every city from AppConfig. The adapter is built with the same list that initData later fills.
 * Each row reads AppConfig.selectedCity to decide its highlight, and a tap hands the chosen city
 * to LocationSelectAction.
 */
package com.brabetia.language.ui

import adapter.BaseListAdapter
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ui.callbacks.LocationSelectAction
import com.brabetia.language.R
import com.brabetia.language.data.entity.ServerCity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import config.AppConfig

class LocationsActivity : BaseActivity() {
    var cities: MutableList<ServerCity> = mutableListOf()
    /**
     * Created with the cities list instance itself, the one initData appends to, rather than with
     * a separate list.
     */
    var adapter = CityAdapter(cities)

    var state: String = ""

    inner class CityAdapter(list: MutableList<ServerCity>) :
        BaseListAdapter(R.layout.item_city, list) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            item as ServerCity
            val tvCity = holder.getView<TextView>(R.id.tv_city)
            val ivFlag = holder.getView<ImageView>(R.id.iv_flag)
            val ivRight = holder.getView<ImageView>(R.id.iv_right)
            // Highlight uses ==, i.e. equals, so the row that matches the selected city gets the
            // check mark and the accent color. Other rows use INVISIBLE rather than GONE, so they
            // keep the check mark's space and stay aligned.
            if (AppConfig.selectedCity == item) {
                ivRight.visibility = View.VISIBLE
                tvCity.setTextColor(ContextCompat.getColor(tvCity.context, R.color.cher_red))
            } else {
                ivRight.visibility = View.INVISIBLE
                tvCity.setTextColor(ContextCompat.getColor(tvCity.context, R.color.text_title))
            }
            tvCity.text = item.name
            ivFlag.setImageResource(item.getFlag(ivFlag.context))
        }
    }

    fun initListener() {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_location
    }

    override fun initViews() {
        findViewById<TextView>(R.id.toolbar_title).setText("Location")
        findViewById<ImageView>(R.id.toolbar_left_image_back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.toolbar_left_image_back).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.recy_locations).setAdapter(adapter)
        findViewById<RecyclerView>(R.id.recy_locations).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                // 8dp gap below each row, rounded to the nearest pixel: at density 2.75,
                // 2.75*8+0.5 = 22.5, which truncates to 22 px.
                outRect.bottom =
                    (resources.displayMetrics.density * 8 + 0.5f).toInt()
            }
        })

        // The lambda's adapter parameter shadows the field, and data[position] is cast back to
        // ServerCity because the base adapter holds Any.
        adapter.setOnItemClickListener { adapter, view, position ->
            LocationSelectAction(adapter.data[position] as ServerCity, this).invoke()
        }
    }

    override fun initPreLayout() {}

    override fun initData() {
        state = intent.getStringExtra("state") ?: ""
        // The default-constructed entry goes in before the configured cities, so it always
        // occupies position 0.
        cities.add(ServerCity())
        cities.addAll(AppConfig.getCities())
    }
}
