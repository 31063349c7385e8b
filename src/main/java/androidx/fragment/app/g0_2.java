package androidx.fragment.app;

import java.util.List;

import app.model.VideoModel;

/**
 * One page of the video list response: its success flag, its page number and its videos.
 */
public final class g0_2 {
    public final String success;
    public final String page;
    public final List<VideoModel> videos;

    public g0_2(String success, String page, List<VideoModel> videos) {
        this.success = success;
        this.page = page;
        this.videos = videos;
    }
}
