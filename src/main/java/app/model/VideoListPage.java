package app.model;

import java.util.List;

/**
 * One page of the video list response: its success flag, its page number and its videos.
 */
public final class VideoListPage {
    public final String success;
    public final String page;
    public final List<VideoModel> videos;

    public VideoListPage(String success, String page, List<VideoModel> videos) {
        this.success = success;
        this.page = page;
        this.videos = videos;
    }
}
