/*
 * Shows one channel's detail screen as tabs. onCreate reads the channel from the arguments and
 * builds the pager adapter, onViewCreated attaches that adapter to the view pager and links the
 * tab layout to it, and each onResume sets the hosting activity's toolbar to the channel's title.
 */
package id.rensalia.kidotube.ui.video

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import id.rensalia.kidotube.R
import id.rensalia.kidotube.Resources
import id.rensalia.kidotube.data.local.statistics.ChannelEntity
import id.rensalia.kidotube.ui.homepage.HomepageActivity
import id.rensalia.kidotube.utils.requireView

class DetailChannelFragment : Fragment() {

    private lateinit var pagerAdapter: ChannelPagerAdapter

    private lateinit var channelItem: ChannelEntity

    companion object {
        private val TAG = DetailChannelFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_channel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter already exists here because onCreate runs before onViewCreated.
        requireView().findViewById<ViewPager>(Resources.ViewIds.viewpager).adapter = pagerAdapter
        requireView().findViewById<TabLayout>(Resources.ViewIds.tabs)
                .setupWithViewPager(requireView().findViewById(Resources.ViewIds.viewpager))
    }

    /**
     * The host is cast to HomepageActivity, so any other host activity throws ClassCastException.
     */
    fun openChannel() {
        (activity as HomepageActivity).setupToolbar(channelItem.snippet.title, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The channel must be stored under "arg_channel_item". If arguments are null, channelItem
        // stays uninitialized and the adapter line below throws.
        arguments?.let { bundle ->
            channelItem = bundle.getParcelable("arg_channel_item")
        }

        pagerAdapter = ChannelPagerAdapter(context, channelItem, childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        openChannel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
