package app.player.helper;

import java.util.LinkedHashMap;
import java.util.Map;

import m5.r_2;

import q3.h1_2;
import kotlin.Pair;

/**
 * MediaRegistry holds the media objects shared with other classes.
 */
public final class MediaRegistry {

    /** The media accessor; its methods are static, so no instance is kept. */
    public static final MediaAccessor accessor = null;

    /** The media cache. */
    public static Pair<Integer, ? extends h1_2> mediaCache;

    /** The media source. */
    public static r_2 mediaSource;

    /** The media map. */
    public static Map<Integer, h1_2> mediaMap = new LinkedHashMap<>();

    /**
     * Holds only static methods, so the null accessor field is never needed to call them.
     */
    public static final class MediaAccessor {

        /**
         * Pauses the cached player, if there is one.
         */
        public static final void pausePlayer() {
            // Nothing is paused when mediaCache is null; otherwise the player in it is cast to h1_2 and
            // d(false) is called on it.
            h1_2 videoPlayer = null;
            if (MediaRegistry.mediaCache != null) {
                Pair cachedEntry = MediaRegistry.mediaCache;
                if (cachedEntry == null) {
                    videoPlayer = null;
                } else {
                    videoPlayer = (h1_2) cachedEntry.getSecond();
                }
            }
            if (videoPlayer != null) {
                videoPlayer.d(false);
            }
        }

        /**
         * Gets the media source.
         *
         * @return the media source
         */
        public static final r_2 getMediaSource() {
            // mediaSource must be assigned first; an unset source throws IllegalStateException
            // instead of returning null.
            r_2 source = MediaRegistry.mediaSource;
            if (source != null) {
                return source;
            }
            throw new IllegalStateException("lateinit property mediaSource has not been initialized");
        }
    }
}
