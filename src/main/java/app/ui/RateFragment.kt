/*
 * Settings screen with three rows: one opens AppIntroActivity2 with a "back" extra of 1, a fixed
 * "show" Uri and request code 9128; one opens FeedBackActivity; one opens WebActivity with the
 * app_gpy string as its "url" extra.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import app.base.BaseFragment
import com.brabetia.language.R

class RateFragment : BaseFragment() {


    companion object {
        const val initialValue= 0
    }



    override fun getContentViewId(): Int {
        return R.layout.fragment_setting
    }

    override fun preInitView() {
    }

    /**
     * Nothing to reload, because every row only launches another screen.
     */
    override fun refreshData() {
    }

    override fun initView(view: View) {
        requireView().findViewById<LinearLayout>(R.id.ll_rate_us).setOnClickListener {


            val intent = Intent(requireContext(), AppIntroActivity2::class.java)
            intent.putExtra("back", 1)
            intent.data = Uri.parse("show") // 传递一个示例Uri
            startActivityForResult(intent, 9128)



        }


        requireView().findViewById<LinearLayout>(R.id.ll_feedback).setOnClickListener {
            startActivity(
                Intent(requireActivity(), FeedBackActivity::class.java)
            )

        }


        requireView().findViewById<LinearLayout>(R.id.ll_privacy).setOnClickListener {

            // If WebActivity cannot be found, the exception is caught and the tap does nothing.
            try {
                val intent = Intent(requireActivity(), WebActivity::class.java)
                val uri = Uri.parse(resources.getString(R.string.app_gpy))
                intent.putExtra("url", uri.toString())
                startActivity(intent)
            }catch (e: ActivityNotFoundException){

            }

        }
    }


}
