/*
 * Shows channels in a two-column grid with pull-to-refresh and opens a channel's detail screen on
 * tap. The presenter and adapter are injected in onCreate from the hosting BaseActivity's
 * component. The presenter is attached in onViewCreated and detached in onDestroyView, and in
 * between it drives the screen through the ChannelView callbacks. onStart requests the fixed
 * channel ids only while the adapter is empty.
 */
package id.rensalia.kidotube.ui.video.channel

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import id.rensalia.kidotube.R
import id.rensalia.kidotube.Resources
import id.rensalia.kidotube.data.local.statistics.ChannelEntity
import id.rensalia.kidotube.ui.base.BaseActivity
import id.rensalia.kidotube.ui.video.DetailChannelFragment
import id.rensalia.kidotube.utils.FragmentTransactionKt
import id.rensalia.kidotube.utils.GridSpacingItemDecoration
import id.rensalia.kidotube.utils.OnItemClickListener
import id.rensalia.kidotube.utils.requireView
import javax.inject.Inject

class ListChannelFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, ChannelView {

    /**
     * If the activity's appComponent is null, injection is skipped and the first use in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ChannelPresenter

    @Inject
    lateinit var listChannelAdapter: ChannelAdapter

    companion object {
        private val TAG = ListChannelFragment::class.java.simpleName

        /**
         * All ids go to loadChannels as one comma-separated string, which ends with a trailing
         * comma.
         */
        private const val CHANNEL_IDS = "UC9CsZoTaHZqZjnNZv7v3T1g,UC3TT1lmrp5Epv-wNg_h8u-A,UCr-rCvgg21KqfrnGopaQeGw,UCEmluBS7xbSP4AmEY5dLuGQ,UCdknlZNiH-2VWrvjXkx9dJA,UCaZFUBmwUqOQKV2H6-5RVUw,UC0qrcKuayvbMtPj-WXNFylA,UCY2jUnU118sVkdj2xafiJ0g,"

        fun getLogTag(): String {
            return TAG
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list_channel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached here, before onStart, so the first loadChannels call already
        // has a view to report to.
        presenter.attachView(this)

        listChannelAdapter.setOnItemClickListener(object : OnItemClickListener<ChannelEntity> {
            override fun onItemClick(item: ChannelEntity) {
                val detail = DetailChannelFragment()
                // The key must match the one DetailChannelFragment reads in onCreate.
                detail.arguments = Bundle().apply { putParcelable("arg_channel_item", item) }
                activity?.supportFragmentManager?.let { manager ->
                    FragmentTransactionKt.commitFragment(manager, {
                        // add keeps this list under the detail screen, and addToBackStack lets
                        // Back remove the detail screen and return to the list.
                        it.add(R.id.fragmentContainer, detail).addToBackStack(null)
                    }, true)
                }
            }
        })

        val recyclerView = requireView().findViewById<RecyclerView>(Resources.ViewIds.rvVideoChannel)
        recyclerView.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            // The decoration is given the same span count, 2, as the layout manager.
            addItemDecoration(GridSpacingItemDecoration(2, resources.getDimensionPixelSize(R.dimen.divider)))
            adapter = listChannelAdapter
        }

        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoChannel).setOnRefreshListener(this)
    }


    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
    }

    override fun showChannels(listData: List<ChannelEntity>) {
        listChannelAdapter.setChannels(listData)
    }

    override fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoChannel).isRefreshing = true
    }

    override fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoChannel).isRefreshing = false
    }

    /**
     * Enabling the swipe gesture lets the user pull to retry after an error. showContent turns it
     * off again.
     */
    override fun showErrorState() {
        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoChannel).isEnabled = true
    }

    override fun showContent() {
        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoChannel).isEnabled = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).appComponent?.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // The fetch is skipped when the adapter already holds channels, for example when the
        // fragment restarts after being stopped.
        if (listChannelAdapter.channels.isEmpty()) {
            presenter.loadChannels(CHANNEL_IDS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attachView in onViewCreated, so each view instance is attached once and
        // detached once.
        presenter.detachView()
    }

    override fun onRefresh() {
        // Refresh requests the same channels that onStart loads.
        presenter.loadChannels(CHANNEL_IDS)
    }




}
