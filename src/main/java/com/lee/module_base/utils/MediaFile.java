/*
 * Classifies a path or url as video, audio or image by looking up its extension in three fixed
 * sets. Each public check gets the extension from the same helper. The sets share no entry, so a
 * path matches at most one kind, and a path without a listed extension matches none.
 */
package com.lee.module_base.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Media type of a file, judged by its extension.
 */
public final class MediaFile {

    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi", "flv", "wmv", "asf", "mov", "mpg", "mpeg"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "m4a", "wav", "amr", "awb", "wma", "ogg", "oga", "aac", "mka", "mid", "midi", "flac", "opus"));
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "gif", "png", "bmp", "wbmp", "webp", "heic", "heif"));

    private MediaFile() {
    }

    private static String extension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        // With no dot, or a dot as the last character, the result is "", which no set holds. For
        // "a/b.MP4?x=1" the query is cut off and the case is lowered, giving "mp4".
        if (dot < 0 || dot == path.length() - 1) return "";
        String ext = path.substring(dot + 1);
        int cut = ext.indexOf('?');
        if (cut >= 0) ext = ext.substring(0, cut);
        return ext.toLowerCase(Locale.US);
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(extension(path));
    }

    public static boolean isAudioFileType(String path) {
        return AUDIO.contains(extension(path));
    }

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(extension(path));
    }
}
