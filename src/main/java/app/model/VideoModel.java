package app.model;

/**
 * One video of the lists, the favourites table and the player pages. viewType 1 marks an ad entry
 * that the lists insert between the videos; such an entry carries no video.
 */
public final class VideoModel {
    public String videoCategory;
    public String videoSubcategory;
    public String videoTitle;
    public String videoFileName;
    public String videoImage;
    public String videoView;
    public String videoDownload;
    public String videoCatId;
    public String videoSubCatId;
    public String videoId;
    public int viewType;

    public VideoModel(String videoCategory, String videoSubcategory, String videoTitle, String videoFileName, String videoImage, String videoView, String videoDownload, String videoCatId, String videoSubCatId, String videoId) {
        this.videoCategory = videoCategory;
        this.videoSubcategory = videoSubcategory;
        this.videoTitle = videoTitle;
        this.videoFileName = videoFileName;
        this.videoImage = videoImage;
        this.videoView = videoView;
        this.videoDownload = videoDownload;
        this.videoCatId = videoCatId;
        this.videoSubCatId = videoSubCatId;
        this.videoId = videoId;
    }

    public VideoModel(int viewType) {
        this.viewType = viewType;
    }
}
