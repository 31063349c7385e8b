/*
 * Shows a vertically snapping, paged list of status videos from one of three sources and runs
 * downloads behind an interstitial counter. onCreate reads the "position" and "isFrom" extras,
 * fills the list for that source, inserts ad markers and hands the list to VideoAdapter. Each
 * download action is meant to go through performActionAfterAd. That method shows a MAX or house
 * interstitial on some calls, and downloadVideo runs once the ad closes. downloadVideo reads
 * currentItem and downloadType, opens the progress dialog and starts a worker thread, which
 * reports back through updateProgress and dismissProgressDialog. Players kept in MediaRegistry are
 * paused in onPause and released in onDestroy.
 */
package com.callavan.friendshipvideostatus.activity

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.callavan.friendshipvideostatus.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.bumptech.glide.Glide

import app.callbacks.ActionClickListener
import app.callbacks.ScanHandler
import app.callbacks.ResponseHandler
import app.callbacks.ErrorHandler
import app.callbacks.FileDownloadRunnable
import app.callbacks.MessageTask
import app.callbacks.PageVisibilityListener
import app.callbacks.VideoActionListener
import app.callbacks.ItemSnapHelper

import app.player.helper.VideoAdapter
import app.player.helper.MediaRegistry

import app.listener.FirstVisibleItemListener

import util.StoragePaths
import util.DbHelper
import util.AppConfig
import util.BannerAdLoader

import app.model.VideoModel

import java.io.File
import java.util.ArrayList
import java.util.Random

class StatusVideoPlayer : AppCompatActivity() {

    companion object {
        const val initialValue = 0

        /**
         * Counts actions against AppConfig.instance.interstitialInterval. Example with an interval
         * of 5: onCreate sets adCount to 4, so the first call raises it to 5, resets it to 0 and
         * shows an ad. The next four calls reach 1 to 4 and download at once, and the call that
         * reaches 4 also preloads a fresh MAX ad. The fifth call after the reset shows an ad
         * again.
         */
        @JvmStatic
        fun performActionAfterAd(player: StatusVideoPlayer) {
            Log.d("zzzz", "performActionAfterAd: " + player.adCount)
            player.adCount++
            if (player.adCount == AppConfig.instance.interstitialInterval - 1) {
                player.loadMaxInterstitial()
            }
            if (player.adCount >= AppConfig.instance.interstitialInterval) {
                player.adCount = 0
                // A MAX ad continues to downloadVideo from onAdHidden or onAdDisplayFailed. The
                // house image below continues through onBackPressed or its listeners.
                if (player.interstitialAd != null && player.interstitialAd!!.isReady)
                    player.interstitialAd!!.showAd()
                else {
                    val random = Random()
                    // nextInt(7) returns 0 to 6, so each of the seven house drawables can be
                    // picked, and the else branch only completes the when.
                    val number = random.nextInt(7)
                    when (number) {
                        0 -> player.interstitialImage!!.setImageResource(R.drawable.inter1)
                        1 -> player.interstitialImage!!.setImageResource(R.drawable.inter2)
                        2 -> player.interstitialImage!!.setImageResource(R.drawable.inter3)
                        3 -> player.interstitialImage!!.setImageResource(R.drawable.inter4)
                        4 -> player.interstitialImage!!.setImageResource(R.drawable.inter5)
                        5 -> player.interstitialImage!!.setImageResource(R.drawable.inter6)
                        6 -> player.interstitialImage!!.setImageResource(R.drawable.inter7)
                        else -> player.interstitialImage!!.setImageResource(R.drawable.inter1)
                    }
                    // Nothing downloads at this point; the action waits until the layout is
                    // closed.
                    player.interstitialLayout!!.visibility = View.VISIBLE
                    player.interstitialImage!!.setOnClickListener(ActionClickListener(player,1))
                    player.closeButton!!.setOnClickListener(ActionClickListener(player,2))
                }
            }else{
                player.downloadVideo()
            }
        }
    }

    /**
     * Overlay for the house interstitial. It is hidden on every onResume, and onBackPressed checks
     * its visibility.
     */
    var interstitialLayout: RelativeLayout? = null

    var interstitialImage: ImageView? = null

    var closeButton: ImageView? = null

    /**
     * Replaced by each showProgressDialog call, and null until the first one.
     */
    var progressDialog: AlertDialog? = null

    /**
     * Bound only in showProgressDialog, so calling updateProgress before any dialog has been shown
     * throws an uninitialized-property error.
     */
    lateinit var size: TextView

    lateinit var llSizeContainer: LinearLayout

    /**
     * Replaced on every loadMaxInterstitial call; performActionAfterAd shows it only when isReady
     * is true.
     */
    var interstitialAd: MaxInterstitialAd? = null

    var recyclerView: RecyclerView? = null

    @JvmField
    var adapter: VideoAdapter? = null

    /**
     * Position in the interstitial cycle, kept between 0 and interstitialInterval.
     */
    var adCount = 0

    /**
     * Taken from the "isFrom" extra. A missing extra becomes the text "null", which matches no
     * source branch in onCreate.
     */
    var source = ""

    var videoList: ArrayList<VideoModel>? = null


    /**
     * Index the list scrolls to first. It counts the inserted ad markers, because the adapter gets
     * the list after addAdMarkers.
     */
    @JvmField
    var position: Int = 0


    lateinit var dbHelper: DbHelper

    lateinit var scrollListener: FirstVisibleItemListener


    @JvmField
    var pendingItem: VideoModel? = null

    /**
     * The item downloadVideo saves; it is force-unwrapped there, so it must be set beforehand.
     */
    @JvmField
    var currentItem: VideoModel? = null

    /**
     * Selects the downloadVideo branch: 1, 2 or 3.
     */
    @JvmField
    var downloadType: Int = 0


    /**
     * When true, onResume calls d(true) on the second value of MediaRegistry.mediaCache.
     */
    var releaseOnResume = true

    /**
     * Starting list for the adapter; onCreate then swaps in videoList through updateList.
     */
    val statusItems = ArrayList<VideoModel>()

    /**
     * The URL is AppConfig.instance.download followed by the category, with only spaces encoded.
     * For example, "best friends" becomes "best%20friends".
     */
    fun fetchStatusList(category: String, pageIndex: Int) {
        val base = AppConfig.instance.download + category
        val cleaned = base.replace(" ", "%20")

        // Each call builds a new request queue. pageIndex goes to ResponseHandler, and errors go to
        // ErrorHandler.instance.
        val request = StringRequest(
            Request.Method.GET,
            cleaned,
            ResponseHandler(this@StatusVideoPlayer, pageIndex, 1),
            ErrorHandler.instance
        )

        Volley.newRequestQueue(application).add(request)
    }

    /**
     * Builds and starts loading a new MAX interstitial. Loading is asynchronous, and a failed load
     * is only logged, so performActionAfterAd falls back to a house image when isReady is false.
     */
    fun loadMaxInterstitial() {
        try {
            val id = AppConfig.instance.applovinFull
            interstitialAd = MaxInterstitialAd(id, this)

            interstitialAd!!.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.e("zzzz", "onAdLoaded: ")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.e("zzzz", "onAdDisplayed: ")
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.e("zzzz", "onAdDisplayFailed: " + error.message)
                    // A failed display still continues to the download, so the action is not lost.
                    this@StatusVideoPlayer.downloadVideo()
                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.e("zzzz", "onAdHidden: ")
                    // Closing the ad is where the action gated by the ad continues.
                    this@StatusVideoPlayer.downloadVideo()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.e("zzzz", "onAdLoadFailed: " + error.message)
                }
            })
            interstitialAd!!.loadAd()
        } catch (e: Exception) {
            Log.e("zzzz", "loadMaxInterstitial: " + e.message)
        }
    }

    /**
     * downloadType 1 uses MessageTask. Types 2 and 3 use FileDownloadRunnable, passing 0 for
     * 2 and 1 for 3. Any other value does nothing. currentItem must be set before this is called.
     */
    fun downloadVideo() {
        if (downloadType == 1) {
            // When storage is denied, permission is requested with code 1001 and nothing is
            // downloaded on this call.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                val item1 = currentItem!!
                // The target is file_name plus videoId plus ".mp4". It goes under scopedPath on
                // API 30 and above, and under legacyPath below that.
                val file = if (Build.VERSION.SDK_INT >= 30) {
                    File(StoragePaths.scopedPath + "/" + resources.getString(R.string.file_name) + item1.videoId + ".mp4")
                } else {
                    File(StoragePaths.legacyPath + "/" + resources.getString(R.string.file_name) + item1.videoId + ".mp4")
                }
                // The folder is made here as on the home screen, since the permission may have
                // been granted in the player.
                file.parentFile!!.mkdir()

                // An existing file is never fetched again; type 1 only shows a toast in that case.
                if (!file.exists()) {
                    // The dialog opens before the thread starts, so the views that updateProgress
                    // and dismissProgressDialog use are already bound.
                    showProgressDialog()
                    Thread(MessageTask(item1, this)).start()
                } else {
                    Toast.makeText(
                        this@StatusVideoPlayer,
                        "The video has been already downloaded..!!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                // Request code 1001 asks for both storage permissions; the download is not started
                // on this call.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                    1001
                )
                Toast.makeText(this@StatusVideoPlayer, "You must give storage permission..!!", Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (downloadType == 2 || downloadType == 3) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                val item2 = currentItem!!
                val file = if (Build.VERSION.SDK_INT >= 30) {
                    File(StoragePaths.scopedPath + "/" + resources.getString(R.string.file_name) + item2.videoId + ".mp4")
                } else {
                    File(StoragePaths.legacyPath + "/" + resources.getString(R.string.file_name) + item2.videoId + ".mp4")
                }
                file.parentFile!!.mkdir()

                // Types 2 and 3 use the same existence check. A missing file is downloaded on a
                // new thread with the 0 or 1 flag.
                if (!file.exists()) {
                    showProgressDialog()
                    Thread(
                        FileDownloadRunnable(
                            this,
                            file,
                            if (downloadType == 2) 0 else 1
                        )
                    ).start()
                } else {
                    // An already saved file is rescanned and handed to ScanHandler with the same
                    // 0 or 1 flag, so types 2 and 3 still finish their action without downloading
                    // again.
                    MediaScannerConnection.scanFile(
                        this@StatusVideoPlayer,
                        arrayOf(file.absolutePath),
                        null,
                        ScanHandler(this@StatusVideoPlayer, if (downloadType == 2) 0 else 1)
                    )
                }
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                    1001
                )
                Toast.makeText(this@StatusVideoPlayer, "You must give storage permission..!!", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    /**
     * Builds a dialog that cannot be cancelled, showing an animated save_gif, so it stays on
     * screen until dismissProgressDialog runs. Each call inflates new views and rebinds size and
     * llSizeContainer to them.
     */
    fun showProgressDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.progress_layout, null)
        builder.setView(dialogView)
        size = dialogView.findViewById(R.id.size)
        llSizeContainer = dialogView.findViewById(R.id.llSizeContainer)
        val image: ImageView = dialogView.findViewById(R.id.image)
        Glide.with(this)
            .load(R.drawable.save_gif)
            .into(image)
        progressDialog = builder.create()
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.window!!.setGravity(Gravity.CENTER)
        progressDialog!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_player)

        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        interstitialLayout = findViewById(R.id.interstitialLayout)
        interstitialImage = findViewById(R.id.ivImageContainer)
        closeButton = findViewById(R.id.ivClose)

        position = intent.getIntExtra("position", 0)
        source = intent.getStringExtra("isFrom").toString()

        // Starting one short of the interval makes the first action after opening show an
        // interstitial.
        adCount = AppConfig.instance.interstitialInterval - 1

        // Preloads a MAX ad so it can be ready for that first action.
        loadMaxInterstitial()

        adapter = VideoAdapter(this, statusItems, source)

        with(recyclerView!!) {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(this@StatusVideoPlayer, LinearLayoutManager.VERTICAL, false)
            adapter = this@StatusVideoPlayer.adapter
            setItemViewCacheSize(8)
            // Snaps the list so one video settles per swipe, and PageVisibilityListener follows
            // which item is shown.
            ItemSnapHelper().attachToRecyclerView(this)
            scrollListener =
                PageVisibilityListener(this@StatusVideoPlayer)
            // Issued before the list is filled; the layout manager keeps the pending position
            // until data arrives.
            scrollToPosition(position)
            addOnScrollListener(scrollListener)
        }

        adapter!!.listener = VideoActionListener(this)

        val ivBack: ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener(ActionClickListener(this,0))

        dbHelper = DbHelper(this)

        // An unknown source leaves the list empty. AppConfig.instance.statusData.videos must be non-null.
        when (source) {
            "friendship" -> {
                videoList = ArrayList()
                videoList!!.addAll(AppConfig.instance.statusData.videos!!)
                addAdMarkers(videoList!!)
                adapter?.updateList(videoList!!)
            }

            "fav" -> {
                videoList = ArrayList()
                videoList!!.addAll(dbHelper.getFavourites())
                addAdMarkers(videoList!!)
                adapter?.updateList(videoList!!)
            }

            "download" -> {
                videoList = ArrayList()
                videoList!!.addAll(AppConfig.instance.downloadItems)
                addAdMarkers(videoList!!)
                adapter?.updateList(videoList!!)
            }

        }

        val bannerAdLoader = BannerAdLoader()

        bannerAdLoader.show(this,findViewById(R.id.bannerAdContainer))
    }

    // Inserts an ad placeholder at position 8 and then after every 16 items.
    private fun addAdMarkers(m2: ArrayList<VideoModel>) {
        // The same VideoModel instance is inserted at every marker index, and the trailing check
        // below compares by identity.
        val a = VideoModel(1)
        if (m2.size > 8) {
            m2.add(8, a)
            val round =
                Math.round(((m2.size - 8) / (1 * 1f) / (16 * 1f)).toFloat()).toInt()
            for (i in 1..round) {
                val i1 = (i * 16 * 1).toInt() + 8 + i
                if (i1 < m2.size) {
                    m2.add(i1, a)
                }
            }
            // Keeps a list from ending on an ad marker.
            if (m2[m2.size - 1] === a) {
                m2.removeAt(m2.size - 1)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held in MediaRegistry.mediaMap once the activity is gone.
        MediaRegistry.mediaMap.values.forEach { it.release() }
    }

    override fun onResume() {
        super.onResume()
        // Hides the house interstitial on every resume without continuing to downloadVideo, unlike
        // a back press.
        interstitialLayout!!.visibility = View.GONE
        if (releaseOnResume){
            val activeKey = MediaRegistry.mediaCache
            // Nothing happens when mediaCache is null or its second value is null.
            activeKey?.let {
                val activeVideo = it.second
                activeVideo?.d(true)
            }
        }
    }

    /**
     * Throws if showProgressDialog has never run, because progressDialog is force-unwrapped.
     */
    fun dismissProgressDialog() {
        progressDialog!!.dismiss()
        progressDialog!!.cancel()
    }


    /**
     * The size row appears on the first update, and the text then reads like "42 % ".
     */
    fun updateProgress(progress: Int) {
        if (llSizeContainer.visibility == View.GONE) llSizeContainer.visibility = View.VISIBLE

        size.text = "$progress % "
    }

    override fun onBackPressed() {
        // While the house interstitial is showing, back closes it and continues the pending
        // download instead of leaving the screen.
        if (interstitialLayout!!.visibility == View.VISIBLE) {
            interstitialLayout!!.visibility = View.GONE
            downloadVideo()
        } else
            super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        // Pauses playback through MediaRegistry.MediaAccessor whenever the activity leaves the
        // foreground.
        MediaRegistry.MediaAccessor.pausePlayer()
    }

}
