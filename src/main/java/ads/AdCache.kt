/*
 * Keeps a pool of loaded ads for each slot key and loads, caches and shows them. Both load and
 * preload take the slot's ad configs from latestTransAd, sort them by descending p and pass them
 * to loadFrom. loadFrom tries one config after another until one loads, then appends that ad to
 * cacheLists. The loadings map lets only one load chain run per key, and it is cleared on success,
 * when the configs run out, or on an unknown form. show takes the first ready cached ad and checks
 * the pause state and MyApp.isAdShowing before showing it; it then removes the ad from the pool,
 * keeping home and result ads in fields.
 */
package ads

import app.base.BaseActivity
import app.stats.TranslateStats
import app.util2.LogUtil.log
import com.brabetia.language.MyApp
import com.brabetia.language.R
import com.brabetia.language.data.entity.AdItemBean
import com.brabetia.language.data.entity.TransAdBean
import com.brabetia.language.ui.MainActivity

object AdCache {
    @JvmField
    val instance = this

    fun getInstance() = this

    var loadedKeys = hashMapOf<String, String>()
    var pendingKeys = hashMapOf<String, String>()

    /**
     * homeAd, homeAltAd and resultAd keep the last ad shown on each home page and on the result
     * slot; show destroys the previous one before replacing it.
     */
    @JvmField
    var homeAd: AdItem? = null
    var homeAltAd: AdItem? = null
    var resultAd: AdItem? = null

    /**
     * This is the only source of configs for load and preload; while it is null every known key
     * gets an empty list, so loadFrom logs no data and clears the loading flag.
     */
    var latestTransAd: TransAdBean? = null

    /**
     * key -> [tranopen, tranconn, translate, tranhome, tranresult]
     */
    val cacheLists: MutableMap<String, MutableList<AdItem>> by lazy {
        mutableMapOf(
            "tranopen" to mutableListOf(),
            "tranconn" to mutableListOf(),
            "translate" to mutableListOf(),
            "tranhome" to mutableListOf(),
            "tranresult" to mutableListOf()
        )
    }

    /**
     * A chain starts only when the value is exactly false, so a key missing from this map (null)
     * never loads.
     */
    val loadings: MutableMap<String, Boolean> by lazy {
        mutableMapOf(
            "tranopen" to false,
            "tranconn" to false,
            "translate" to false,
            "tranhome" to false,
            "tranresult" to false
        )
    }

    /**
     * Walks the key's list from the front and returns the first item that isReady, removing every
     * non-ready item before it; items after the match are left unchecked, and an unknown key
     * returns null.
     */
    fun findCachedAd(key: String): AdItem? {
        val adCache = cacheLists[key]
        if (adCache != null) {
            val iterator = adCache.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isReady) {
                    return item
                }
                // drop ads that are no longer usable
                iterator.remove()
            }
        }
        return null
    }

    /**
     * If a chain is already running for this key, or the key is unknown, back is never called for
     * this request.
     */
    fun load(key: String, back: (AdItem) -> Unit) {
        val cachedAd = findCachedAd(key)
        if (cachedAd != null) {
            log("ADLOG---$key----load---cache")
            return back.invoke(cachedAd)
        }

        val adsBeans = when (key) {
            "tranresult" -> {
                latestTransAd?.tranvresult ?: arrayListOf()
            }

            "translate" -> {
                latestTransAd?.translate ?: arrayListOf()
            }

            "tranconn" -> {
                latestTransAd?.tranconn ?: arrayListOf()
            }

            "tranhome" -> {
                latestTransAd?.tranhome ?: arrayListOf()
            }

            "tranopen" -> {
                latestTransAd?.tranopen ?: arrayListOf()
            }

            else -> {
                return
            }
        }

        adsBeans?.let {
            if (it.size > 1) {
                // Sorts the config list itself by descending p, so p values 1, 3, 2 become 3, 2, 1
                // and index 0 is tried first.
                it.sortWith { o1, o2 -> compareValues(o2.p, o1.p) }
            }
        }
        if (loadings[key] == false){
            loadings[key] = true
            loadFrom(key, 0, adsBeans) {
                back(it)
            }
        } else {
            log("ADLOG---$key----load---isLoading")
        }
    }

    /**
     * Each failure recurses with index + 1. For example, with three configs where the first two
     * fail, it tries 0, 1 and then 2, and only the success at 2 reaches the cache and back.
     */
    fun loadFrom(
        key: String,
        index: Int,
        ads: List<AdItemBean>?,
        back: (AdItem) -> Unit
    ) {
        if (key == "translate" || key == "tranconn" || key == "tranresult") {
            // only touches TranslateStats so the object is initialised
            TranslateStats
        }
        if (ads == null || ads.isEmpty()) {
            log("ADLOG---$key----load---no data")
            loadings[key] = false
            return
        }
        // Every config has failed, so the chain ends without calling back.
        if (index >= ads.size) {
            loadings[key] = false
            return
        }
        //实例化广告
        val adItem = when (ads[index].form) {
            "int" -> {
                InterstitialAd(key, ads[index])
            }

            "nat" -> {
                NativeAdItem(key, ads[index])
            }

            "ope" -> {
                AppOpenAdItem(key, ads[index])
            }

            else -> {
                loadings[key] = false
                return
            }
        }
        log("ADLOG---$key----load---start $index")
        //开始加载广告
        adItem.load(onLoaded = {
            log("ADLOG---$key----load---success")
            loadings[key] = false
            cacheLists[key]?.add(it)
            log("ADLOG---$key----load---add cache--- ${cacheLists[key]?.size}")
            back(it)
        }, onFailed = {
            loadFrom(key, index + 1, ads, back)
        })
    }

    /**
     * Unlike load, this skips the cache check, so it adds another ad even when a ready one exists;
     * an unknown key finds no loadings entry and only logs isLoading.
     */
    fun preload(key: String, back: (AdItem) -> Unit) {
        val adsBeans = when (key) {
            "tranresult" -> {
                latestTransAd?.tranvresult ?: arrayListOf()
            }

            "translate" -> {
                latestTransAd?.translate ?: arrayListOf()
            }

            "tranconn" -> {
                latestTransAd?.tranconn ?: arrayListOf()
            }

            "tranhome" -> {
                latestTransAd?.tranhome ?: arrayListOf()
            }

            "tranopen" -> {
                latestTransAd?.tranopen ?: arrayListOf()
            }

            else -> {
                null
            }
        }

        adsBeans?.let {
            if (it.size > 1) {
                it.sortWith { o1, o2 -> compareValues(o2.p, o1.p) }
            }
        }
        if (loadings[key] == false){
            loadings[key] = true
            loadFrom(key, 0, adsBeans) {
                back(it)
            }
        } else {
            log("ADLOG---$key----preLoad---isLoading")
        }
    }

    /**
     * Every early return reports false through block.
     */
    fun show(key: String, activity: BaseActivity, block: (Boolean) -> Unit) {
        if (key == "translate") {
            // only touches TranslateStats so the object is initialised
            TranslateStats
        }
        if (activity.paused) {
            log("ADLOG---$key----show---cancel-return-- onPause")
            block.invoke(false)
            return
        }
        val adItem = findCachedAd(key)
        if (adItem == null) {
            log("ADLOG---$key----show---cancel-null--")
            block.invoke(false)
            return
        }
        if (adItem.shown) {
            log("ADLOG---$key----show---ishowing--")
            block.invoke(false)
            return
        }
        if (MyApp.isAdShowing) {
            log("ADLOG---$key----show---ishowing--")
            block.invoke(false)
            return
        }
        // With interval 1 the ad shows only on even counts: a translateCount of 3 skips it, and 4
        // shows it.
        if (key == "translate") {
            val interval = adItem.adItem.interval
            if (interval == 1 && TranslateStats.translateCount % 2 != 0) {
                block.invoke(false)
                log("ADLOG---$key----show----interval=1")
                return
            }
        }
        // On success only tranhome and tranresult call block here; the other keys report through
        // onDismissed.
        adItem.show(activity, object : AdCallback {
            override fun onShown(success: Boolean) {
                //展示完成回调
                if (success) {
                    if (key == "tranhome") {
                        val mainActivity = activity as? MainActivity
                        if (mainActivity != null) {
                            // If currentPage matches neither page, the ad is not kept in a field
                            // but is still removed from the cache below.
                            if (mainActivity.currentPage == activity.getString(R.string.trans_legacy_page_050)) {
                                homeAd?.destroy()
                                homeAd = adItem
                            } else if (mainActivity.currentPage == activity.getString(R.string.trans_legacy_page_051)) {
                                homeAltAd?.destroy()
                                homeAltAd = adItem
                            }
                        }
                        cacheLists[key]?.remove(adItem)
                        block.invoke(success)
                    } else if (key == "tranresult") {
                        resultAd?.destroy()
                        resultAd = adItem
                        cacheLists[key]?.remove(adItem)
                        block.invoke(success)
                    }
                } else {
                    log("ADLOG---$key----show---false:error")
                    block.invoke(false)
                }
            }

            // Only full-screen keys finish here: the dismissed ad leaves the pool and block gets
            // true.
            override fun onDismissed(ad: AdItem) {
                //展示结束回调
                if (key == "tranconn" || key == "tranopen" || key == "translate") {
                    //删除列表
                    cacheLists[key]?.remove(ad)
                    log("ADLOG---$key----show---remove cache--${cacheLists[key]?.size}")
                    block.invoke(true)
                }
            }

            override fun onClicked(ad: AdItem) {
                //广告点击
            }
        })
    }
}
