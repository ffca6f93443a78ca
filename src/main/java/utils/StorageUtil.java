package utils;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    /** The folder that downloaded item files go to; made when missing. */
    public static File getAppDirectory(Context context) {
        File directory = new File(context.getExternalFilesDir(null), "downloads");
        directory.mkdirs();
        return directory;
    }
}
