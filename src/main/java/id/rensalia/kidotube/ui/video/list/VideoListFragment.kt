/*
 * Shows a paged list of videos for one channel or playlist id, with pull-to-refresh and loading of
 * further pages while scrolling. The fragment attaches itself to the injected presenter in
 * onCreateView and detaches in onDestroyView. Between those calls, the view callbacks
 * showProgress, showVideos, showMoreVideos, hideProgress and showError update the injected adapter
 * and the refresh spinner. The origin argument decides whether channel or playlist load calls are
 * made. Tapping a video releases the presenter's ads before the detail screen opens.
 */
package id.rensalia.kidotube.ui.video.list

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.ads.InterstitialAd
import id.rensalia.kidotube.R
import id.rensalia.kidotube.Resources
import id.rensalia.kidotube.ads.AdManager
import id.rensalia.kidotube.data.video.VideoItem
import id.rensalia.kidotube.ui.base.BaseActivity
import id.rensalia.kidotube.ui.homepage.HomepageActivity
import id.rensalia.kidotube.ui.video.detail_video.VideoDetailActivity
import id.rensalia.kidotube.utils.DividerDecoration
import id.rensalia.kidotube.utils.EndlessScrollListener
import id.rensalia.kidotube.utils.OnItemClickListener
import id.rensalia.kidotube.utils.requireView
import javax.inject.Inject

class VideoListFragment : Fragment(), VideoListView, SwipeRefreshLayout.OnRefreshListener {

    @Inject lateinit var presenter: VideoListPresenter
    @Inject lateinit var videoAdapter: VideoListAdapter

    private lateinit var listId: String
    private lateinit var title: String
    private lateinit var origin: String
    /**
     * True only when origin is exactly "channel"; any other origin, "playlist" included, routes
     * loads to the playlist calls in fetchVideos.
     */
    private val isFromChannel get() = origin == "channel"

    companion object {
        private val TAG: String = VideoListFragment::class.java.simpleName
        val tag: String get() = TAG

        /**
         * Packs the three values into the arguments bundle under the same keys that onCreate reads
         * back, so they are restored when the framework re-creates the fragment.
         */
        fun newInstance(listId: String, title: String, origin: String): VideoListFragment {
            val args = Bundle()
            args.putString("arg_id", listId)
            args.putString("arg_title", title)
            args.putString("arg_origin", origin)
            val fragment = VideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attaching here, before the layout exists, and detaching in onDestroyView ties the
        // presenter's view reference to the lifetime of this view.
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoAdapter.setOnItemClickListener(object : OnItemClickListener<VideoItem> {
            override fun onItemClick(item: VideoItem) {
                // Ads are released before the detail screen starts; nothing opens while the
                // fragment has no context.
                presenter.releaseAds()
                context?.let { VideoDetailActivity.start(it, item) }
            }
        })

        requireView().findViewById<RecyclerView>(Resources.ViewIds.rvVideoList).apply {
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(context))
            addItemDecoration(DividerDecoration(resources.getDimensionPixelSize(R.dimen.divider)))
            // Stable ids must be set before setAdapter, because RecyclerView rejects changing this
            // flag once the adapter has registered observers.
            videoAdapter.setHasStableIds(true)
            setAdapter(videoAdapter)

            addOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    // Each load-more signal from the listener requests the next page of ten items.
                    fetchVideos(true)
                }

                override fun onScrollStarted() {
                }

                override fun onScrollStopped() {
                }
            })
        }

        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoList).setOnRefreshListener(this)

        // An interstitial is requested every time the view is created and is shown as soon as it
        // loads; a failed load does nothing.
        context?.let {
            presenter.showInterstitialAd(it, object : AdManager.InterstitialCallback {
                override fun onFailed() {
                }

                override fun onLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show()
                }
            })
        }
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
    }

    override fun showVideos(listData: List<VideoItem>) {
        videoAdapter.replaceVideos(listData)
    }

    override fun showProgress() {
        // The full-screen refresh spinner appears only while no videos are shown, as on the first
        // load; with items present, only the adapter's footer row signals loading.
        if (videoAdapter.videos.isEmpty()) {
            requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoList).setRefreshing(true)
        }

        videoAdapter.setHasFooter(true)
    }

    override fun hideProgress() {
        // Clears both indicators, whichever of them showProgress turned on.
        requireView().findViewById<SwipeRefreshLayout>(Resources.ViewIds.srlVideoList).setRefreshing(false)
        videoAdapter.setHasFooter(false)
    }

    /**
     * Adds a further page after the existing items, whereas showVideos replaces all of them.
     */
    override fun showMoreVideos(listData: List<VideoItem>) {
        videoAdapter.appendVideos(listData)
    }

    // Injects dependencies and reads the list id, title and origin from the arguments.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).getAppComponent()?.inject(this)

        arguments?.let {
            // Set only when arguments exist, so the fragment must be built with newInstance;
            // otherwise the first read of these lateinit fields throws.
            listId = it.getString("arg_id")
            title = it.getString("arg_title")
            origin = it.getString("arg_origin")
        }
    }

    // Loads the first page only while nothing is shown yet.
    override fun onStart() {
        super.onStart()
        if (videoAdapter.videos.isEmpty()) {
            fetchVideos(false)
        }
    }

    // Shows the list title in the homepage toolbar.
    override fun onResume() {
        super.onResume()
        (activity as HomepageActivity).setupToolbar(title, true)
    }

    /**
     * Pull-to-refresh reloads from the first page, the same request onStart makes.
     */
    override fun onRefresh() {
        fetchVideos(false)
    }

    // Releases the view held by the presenter.
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Chooses one of four presenter calls, each asking for ten items: loadMore selects next page
     * versus first page, and origin selects channel versus playlist. For example, origin
     * "playlist" with loadMore true calls loadMorePlaylistVideos(10, listId).
     */
    private fun fetchVideos(loadMore: Boolean) {
        if (loadMore) {
            if (isFromChannel) presenter.loadMoreChannelVideos(10, listId)
            else presenter.loadMorePlaylistVideos(10, listId)
        }
        else {
            if (isFromChannel) presenter.loadChannelVideos(10, listId)
            else presenter.loadPlaylistVideos(10, listId)
        }
    }

}
