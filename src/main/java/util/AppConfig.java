package util;

import java.util.ArrayList;
import java.util.List;

import app.model.VideoListPage;
import app.model.VideoModel;

/**
 * Values from the server configuration and the lists shared between screens, in one instance.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public String applovinBanner = "";
    public String applovinFull = "";
    public String applovinNative = "";
    /** Taps between two interstitials. */
    public int interstitialInterval;
    public boolean isUpdate;
    public String qureka = "";
    public String friendshipStatusBaseUrl = "";
    public String baseVideoUrl = "";
    public String baseThumbUrl = "";
    /** URL prefix of the view counter; the video id follows. */
    public String viewCount = "";
    /** URL prefix of the download counter; the video id follows. */
    public String download = "";
    /** The category name shown as the home screen's title. */
    public String subcategory = "";
    public VideoListPage statusData = new VideoListPage("", "", null);
    public List<VideoModel> favourites = new ArrayList<>();
    public List<VideoModel> downloadItems = new ArrayList<>();
}
