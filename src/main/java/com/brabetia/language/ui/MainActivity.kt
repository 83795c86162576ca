/*
 * Hosts four fragments in a ViewPager kept in step with a bottom navigation bar: tapping a tab
 * moves the pager, and landing on page 2 starts the VPN connection. Other code reaches this screen
 * through MainCallback to show or hide the VPN header views, jump to the VPN page, or show the
 * overlay. After setup, initData waits briefly, may show a connect prompt, and then either blocks
 * the app with a region dialog or launches a country-code lookup. The bar's tab views are restyled
 * through reflection once the bar has built them.
 */
package com.brabetia.language.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.base.BaseFragment
import app.ui.callbacks.ClickListener
import app.ui.callbacks.CountryCodeCoroutine
import app.ui.callbacks.MainOpenFirstTabAction
import app.ui.callbacks.MainPageChangeListener
import callback.MainCallback
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.brabetia.language.R
import com.brabetia.language.uitils.MyBottomNavigationBar
import com.brabetia.language.uitils.MyViewPager
import config.AppConfig
import app.ui.CameraFragment
import app.ui.TextFragment as HomeFragment
import app.ui.RateFragment as SettingFragment
import app.ui.VpnFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.DensityUtils
import utils.EventUtils
import utils.LogUtils
import java.util.Locale

class MainActivity : BaseActivity(), BottomNavigationBar.OnTabSelectedListener, MainCallback {
    lateinit var viewPager: MyViewPager
    lateinit var fragments: ArrayList<BaseFragment>
    lateinit var bottomNavigationBar: MyBottomNavigationBar
    lateinit var titleList: List<String>

    var dialog: Dialog? = null

    var currentPage: String = ""

    /**
     * The fragments are held as fields so they can be called directly, and the same instances fill
     * the fragments list. Their list order fixes the pager indexes: 0 text, 1 camera, 2 VPN, 3
     * settings, and index 2 is hard-coded below.
     */
    val homeFragment = HomeFragment()

    val cameraFragment = CameraFragment()

    val vpnFragment = VpnFragment()

    val settingsFragment = SettingFragment()

    fun initListener() {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

    override fun initPreLayout() {

    }

    override fun initViews() {
        // Titles follow the same order as the fragments and tabs. onResume compares currentPage
        // against these same strings.
        titleList = mutableListOf<String>().apply {
            add(resources.getString(R.string.text))
            add(resources.getString(R.string.camera))
            add(resources.getString(R.string.vpn))
            add(resources.getString(R.string.setting))
        }

        fragments = ArrayList()

        fragments.apply {
            add(homeFragment)
            add(cameraFragment)
            add(vpnFragment)
            add(settingsFragment)
        }


        viewPager = findViewById(R.id.viewpager_my)
        viewPager.apply {
            adapter = MainPagerAdapter()
            // A limit equal to the page count (4) keeps all three other pages alive alongside the
            // current one.
            offscreenPageLimit = fragments.size
            addOnPageChangeListener(MainPageChangeListener(this@MainActivity))
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    // onPageScrolled fires repeatedly while a swipe is in progress, so the VPN
                    // state refreshes many times whenever the current item is the VPN page. Any
                    // exception is swallowed.
                    if (viewPager.currentItem == 2) {
                        try {
                            vpnFragment.refreshState()
                        }catch (e: Exception){

                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // This is the single place where switching pages starts a connection, so every
                    // route to page 2 that changes the page goes through here.
                    if (position == 2) {
                        try {
                            vpnFragment.startConnect()
                        }catch (e: Exception){

                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }

        bottomNavigationBar = findViewById(R.id.bottom_bar)

        bottomNavigationBar.apply {
            setMode(BottomNavigationBar.MODE_FIXED);
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
            addItem(
                BottomNavigationItem(R.mipmap.ic_home_select, titleList[0]).setInactiveIconResource(
                    R.mipmap.ic_home_unselect
                )
            )
            addItem(
                BottomNavigationItem(R.mipmap.ic_icon_camera_select, titleList[1]).setInactiveIconResource(
                    R.mipmap.ic_icon_camera_unselect
                )
            )
            addItem(
                BottomNavigationItem(R.mipmap.avatar_vpn_connect, titleList[2]).setInactiveIconResource(
                    R.mipmap.avatar_vpn_disconnect
                )
            )
            addItem(
                BottomNavigationItem(R.mipmap.ic_setting_select, titleList[titleList!!.size - 1]).setInactiveIconResource(
                    R.mipmap.ic_setting_unselect
                )
            )
            setActiveColor(R.color.tab_select)
            setInActiveColor(R.color.text_title_unselect)
            setBarBackgroundColor(R.color.navi_color)
            setTabSelectedListener(this@MainActivity)
            // Tab 0 matches the pager's default item 0, so bar and pager start in step.
            setFirstSelectedPosition(0)
            initialise()
        }

        // Must run after initialise(); it walks the tab views, and with no children its loop does
        // nothing.
        initBottomNavigatorColor()

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val topVpn = findViewById<LinearLayout>(R.id.top_vpn)
                topVpn.setOnClickListener {
                    // In server mode 1, the click scans the cities for the first one with
                    // isvipcountry == 1. It opens the location list only if the user is VIP, then
                    // stops the scan through return@model. For example, with cities flagged [0,
                    // 1], the second city decides, and a non-VIP user sees nothing. If no city is
                    // flagged, nothing opens. Every other mode always opens the list.
                    if (AppConfig.getServerMode() == 1) {
                        kotlin.run model@{
                            AppConfig.getCities().mapIndexed { index, tb_country ->
                                if (tb_country.isvipcountry == 1) {
                                    if (AppConfig.isVip) {
                                        startActivity(Intent(this@MainActivity, LocationsActivity::class.java))
                                    }
                                    return@model
                                }
                            }
                        }
                    } else {
                        startActivity(Intent(this@MainActivity, LocationsActivity::class.java))
                    }
                }
            }catch (e: Exception){

            }
        }

        // Hides the overlay that showMantle makes visible.
        findViewById<AppCompatImageView>(R.id.iv_cancel_mantle).setOnClickListener {
            findViewById<View>(R.id.layout_mantle).visibility = View.GONE
        }
        // Consume clicks so the views under the overlay don't receive them
        findViewById<View>(R.id.layout_mantle).setOnClickListener { }
    }

    override fun initData() {
        // lifecycleScope cancels this coroutine if the activity is destroyed during the 500 ms
        // wait or afterwards.
        lifecycleScope.launch {
            delay(500)

            if (!vpnFragment.state.canStop) {
                val connectBlock: () -> Unit = MainOpenFirstTabAction(this@MainActivity)

                // No prompt when dialogMode is 1 and the user is not VIP. Otherwise a full-screen,
                // transparent, non-cancelable dialog is shown and kept in the dialog field so
                // onDestroy can cancel it.
                dialog = if (AppConfig.dialogMode == 1L && !AppConfig.isVip) {
                    null
                } else {
                    Dialog(this@MainActivity).also { connectDialog ->
                        connectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        connectDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        connectDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        connectDialog.setContentView(R.layout.dialog_adv_vpn_connect)
                        connectDialog.setCancelable(false)
                        val ivClose = connectDialog.findViewById<ImageView>(R.id.iv_close)
                        val tvConnect = connectDialog.findViewById<TextView>(R.id.tv_connect)
                        ivClose.setOnClickListener(ClickListener(connectDialog))

                        // The dialog is cancelled before connectBlock runs, so it is gone before
                        // MainOpenFirstTabAction acts.
                        tvConnect.setOnClickListener {
                            connectDialog.cancel()
                            connectBlock()
                        }
                        connectDialog.show()
                        EventUtils.logEvent("ST_Popup_show")
                    }
                }
            }
            // This check runs whether or not the dialog appeared. With the default locale's
            // country IR, the blocking dialog is shown. Any other country runs
            // CountryCodeCoroutine in GlobalScope, which does not end with the activity.
            if (Locale.getDefault().country == "IR") {
                this@MainActivity.showUnavailableDialog()
            } else {
                GlobalScope.launch {
                    CountryCodeCoroutine(this@MainActivity).run()
                }
            }


        }
    }

    /**
     * Reads the private mTabContainer field declared on MyBottomNavigationBar's superclass and
     * restyles each tab: a 56dp icon container with no padding, 11dp title text with no font
     * padding and 10dp bottom padding, and a 24dp icon pinned bottom-center. Only
     * IllegalAccessException is caught here.
     */
    private fun initBottomNavigatorColor() {

        val clazz = MyBottomNavigationBar::class.java

        for (field in clazz.superclass.declaredFields) {
            field.isAccessible = true
            if (field.name == "mTabContainer") {
                try {
                    val tabContainLayout = field.get(bottomNavigationBar) as LinearLayout
                    val childCount = tabContainLayout.childCount
                    for (i in 0 until childCount) {
                        val childView = tabContainLayout.getChildAt(i)

                        val layoutParams = FrameLayout.LayoutParams(

                            FrameLayout.LayoutParams.MATCH_PARENT,

                            DensityUtils.dp2px(this, 56)
                        )

                        val flImageContainer =

                            childView.findViewById<FrameLayout>(R.id.fixed_bottom_navigation_icon_container)

                        flImageContainer.layoutParams = layoutParams

                        flImageContainer.setPadding(
                            DensityUtils.dp2px(this, 0),
                            DensityUtils.dp2px(this, 0),
                            DensityUtils.dp2px(this, 0),
                            DensityUtils.dp2px(this, 0)
                        )

                        val titleBottomPadding = DensityUtils.dp2px(this, 10)


                        val tvTitle = childView.findViewById<TextView>(R.id.fixed_bottom_navigation_title)
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)

                        tvTitle.includeFontPadding = false

                        tvTitle.setPadding(0, 0, 0, titleBottomPadding)

                        val ivIcon = childView.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
                        val lp = FrameLayout.LayoutParams(DensityUtils.dp2px(this, 24), DensityUtils.dp2px(this, 24))
                        // setMargins takes pixels, so this bottom margin is 4 px, not 4dp.
                        lp.setMargins(0, 0, 0, 4)

                        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

                        ivIcon.layoutParams = lp

                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }

        }
    }

    override fun onTabSelected(position: Int) {
        LogUtils.d("onTabSelected --- $position")
        // Moving the pager fires the page listeners, so picking tab 2 starts the connection
        // through onPageSelected.
        viewPager.setCurrentItem(position)
    }

    override fun onTabUnselected(position: Int) {
    }

    override fun onTabReselected(position: Int) {
    }

    /**
     * Each page is handled in its own try, so if one fragment has no view yet (the !! throws), the
     * other is still updated.
     */
    override fun setVpnVisible(visible: Boolean) {
        try {
            val homePage = this.fragments[0] as HomeFragment
            homePage.view?.findViewById<View>(R.id.top_vpn)!!.visibility = if (visible) {
                View.VISIBLE
            } else View.GONE
        }catch (e: Exception){

        }
        try {
            val cameraPage = this.fragments[1] as CameraFragment
            cameraPage.view?.findViewById<LinearLayout>(R.id.ll_top)!!.visibility = if (visible) {
                View.VISIBLE
            } else View.GONE
        }catch (e: Exception){

        }
    }

    override fun showVpnFragment() {
        // Coming from another page, onPageSelected already starts the connection.
        val onVpnPage = viewPager.currentItem == 2
        // The pager and the bar are set separately so both show page 2.
        viewPager.currentItem = 2
        bottomNavigationBar.selectTab(2)
        try {
            val vpnPage = (this.fragments[2] as VpnFragment)
            // Already on the page, the connection starts here, except in server mode 1.
            if (onVpnPage && AppConfig.getServerMode() != 1) {
                vpnPage.startConnect()
            }
        }catch (e: Exception){

        }
    }

    /**
     * destroyItem is overridden with an empty body, so the adapter never removes or detaches a
     * page's fragment.
     */
    inner class MainPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int) = fragments[position]

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }
    }

    /**
     * Blocks the app: the dialog is not cancelable, the key listener returns true for BACK so back
     * is consumed, and the activity does not finish on outside touches. The positive button has no
     * action beyond closing the dialog.
     */
    fun showUnavailableDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Sorry,this product is not available in the current region")
        setFinishOnTouchOutside(false)
        builder.setCancelable(false)
        builder.setPositiveButton("sure") { _, _ -> }
        builder.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        builder.create().show()
    }

    override fun showMantle() {
        findViewById<View>(R.id.layout_mantle).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the connect prompt if initData created one; it is still null when none was
        // shown.
        dialog?.cancel()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("---onResume-$currentPage")
        // currentPage holds a tab title. Only the text and VPN pages refresh on resume, and any
        // other value does nothing.
        if (currentPage == getString(R.string.text)) {
            homeFragment.refreshData()
        } else if (currentPage == getString(R.string.vpn)) {
            vpnFragment.refreshState()
        }
    }
}
