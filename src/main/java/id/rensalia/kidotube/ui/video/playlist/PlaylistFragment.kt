/*
 * Shows a paged list of one channel's playlists, with pull-to-refresh and loading of further pages
 * while scrolling. The fragment attaches itself to the injected presenter while its view exists.
 * The view callbacks showLoading, showPlaylists, appendPlaylists, hideLoading and showError update
 * the injected adapter and the refresh spinner. The channel arrives as a parcelable argument, and
 * its id keys every load. Tapping a playlist adds a VideoListFragment for that playlist on top of
 * this one and puts the transaction on the back stack.
 */
package id.rensalia.kidotube.ui.video.playlist

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import id.rensalia.kidotube.R
import id.rensalia.kidotube.Resources
import id.rensalia.kidotube.data.local.statistics.ChannelEntity
import id.rensalia.kidotube.data.video.PlaylistItem
import id.rensalia.kidotube.ui.base.BaseActivity
import id.rensalia.kidotube.ui.video.list.VideoListFragment
import id.rensalia.kidotube.utils.DividerDecoration
import id.rensalia.kidotube.utils.EndlessScrollListener
import id.rensalia.kidotube.utils.FragmentTransactionKt
import id.rensalia.kidotube.utils.OnItemClickListener
import id.rensalia.kidotube.utils.requireView
import javax.inject.Inject

class PlaylistFragment : Fragment(), PlaylistView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenter: PlaylistPresenter
    @Inject
    lateinit var playlistAdapter: PlaylistAdapter

    /**
     * Set only in onCreate from the arguments; fetchPlaylists reads its id, so the fragment must
     * be built with newInstance before any load runs.
     */
    private lateinit var channelItem: ChannelEntity

    companion object {
        private val TAG: String = PlaylistFragment::class.java.simpleName
        val tag: String get() = TAG

        /**
         * Parcels the channel into the arguments under the key that onCreate reads back.
         */
        fun newInstance(channelItem: ChannelEntity): PlaylistFragment {
            val args = Bundle()
            args.putParcelable("arg_channel", channelItem)
            val fragment = PlaylistFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attached before inflation and released in onDestroyView, so the presenter holds this
        // view only while the layout exists.
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_list_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playlistAdapter.setOnItemClickListener(object : OnItemClickListener<PlaylistItem> {
            override fun onItemClick(item: PlaylistItem) {
                activity?.let {
                    FragmentTransactionKt.commitFragment(it.supportFragmentManager, {
                        // Using add rather than replace keeps this fragment beneath the video
                        // list, so it is still there when the back stack pops. Origin "playlist"
                        // makes the new fragment use the playlist load calls with the item's id
                        // and title.
                        it.add(R.id.fragmentContainer, VideoListFragment.newInstance(item.id, item.snippet.title, "playlist"), PlaylistFragment.tag)
                                .addToBackStack(PlaylistFragment.tag)
                    }, true)
                }
            }
        })

        requireView().findViewById<RecyclerView>(Resources.ViewIds.rvListPlaylist).apply {
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(context))
            addItemDecoration(DividerDecoration(resources.getDimensionPixelSize(R.dimen.divider)))
            // Must be set before setAdapter, because RecyclerView rejects changing stable ids once
            // the adapter has observers.
            playlistAdapter.setHasStableIds(true)
            setAdapter(playlistAdapter)

            addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    // Each load-more signal requests the next page of ten playlists.
                    fetchPlaylists(true)
                }

                override fun onScrollStarted() {

                }

                override fun onScrollStopped() {
                }
            })
        }

        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlListPlaylist).setOnRefreshListener(this)
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
    }

    override fun showPlaylists(listData: List<PlaylistItem>) {
        playlistAdapter.setPlaylists(listData)
    }

    override fun showLoading() {
        // The full-screen spinner shows only while the list is empty; for later pages, only the
        // adapter's loading footer appears.
        if (playlistAdapter.playlists.isEmpty()) {
            requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlListPlaylist).setRefreshing(true)
        }

        playlistAdapter.setShowLoadingFooter(true)
    }

    override fun hideLoading() {
        // Turns off both indicators, whichever of them showLoading enabled.
        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlListPlaylist).setRefreshing(false)
        playlistAdapter.setShowLoadingFooter(false)
    }

    /**
     * Adds a further page after the existing items, whereas showPlaylists replaces the whole list.
     */
    override fun appendPlaylists(listData: List<PlaylistItem>) {
        playlistAdapter.addPlaylists(listData)
    }

    // Injects dependencies and reads the channel passed in the arguments.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).getAppComponent()?.inject(this)

        arguments?.let {
            channelItem = it.getParcelable("arg_channel")
        }
    }

    // Loads the first page only while nothing is shown yet.
    override fun onStart() {
        super.onStart()
        if (playlistAdapter.playlists.isEmpty()) {
            fetchPlaylists(false)
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh requests the first page again rather than the next one.
        fetchPlaylists(false)
    }

    // Releases the view held by the presenter.
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Both branches ask for ten items for the same channel id; loadMore only selects next page
     * versus first page.
     */
    private fun fetchPlaylists(loadMore: Boolean) {
        if (loadMore) {
            presenter.loadMorePlaylists(10, channelItem.id)
        }
        else {
            presenter.loadPlaylists(10, channelItem.id)
        }
    }

}
