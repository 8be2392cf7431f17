/*
 * Wraps one process-wide Universal Image Loader, configured with a custom downloader, behind a
 * lazily created singleton that also holds a file cache path string. getInstance records the given
 * Context and, on the first call only, builds the loader configuration from it. loadImageWithUrl
 * then sends each display request through that same loader. All state is static, so every instance
 * reference sees the same values.
 */
package ru.vellavio.starbucks.singletons;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;

import ru.vellavio.starbucks.StarbucksApp;

public class PicturesLoader {


    private static PicturesLoader instance;
    private static Picasso picasso;
    private static ImageLoader imagesLoader;//UniversalImageLoader


    private static String fileCache;

    private static Context context;

    /**
     * Runs once, because getInstance only constructs while instance is null, so ImageLoader.init
     * is applied a single time with the Context passed on that first call.
     */
    private PicturesLoader(){
        imagesLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(9)
                .threadPoolSize(5)
                .imageDownloader(new AuthImageDownloader(context, 5*1000, 5*1000))//final int connectTimeout, final int readTimeout
                .build();
        imagesLoader.init(config);
    }

    /**
     * The Context field is overwritten on every call, but only the first call's Context reaches
     * the loader configuration.
     */
    public static PicturesLoader getInstance(Context context){
        PicturesLoader.context = context;
        if(instance == null) instance = new PicturesLoader();
        return instance;
    }

    public ImageLoader getImagesLoader()
    {
        return imagesLoader;
    }

    public Picasso getPicasso() {
        return picasso;
    }

    public String getFileCache() {
        return fileCache;
    }

    public void setFileCache(String fileCache) {
        PicturesLoader.fileCache = fileCache;
    }

    /**
     * Assigns the static field through this, so the path is cleared for every caller.
     */
    public void clearFileCache() {
        this.fileCache = null;
    }

    public void loadImageWithUrl(final ImageView imageView, String url) {
        // The options clear the view before loading, wait 5 ms before starting and keep downloaded
        // images in the disk cache.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading()
                .delayBeforeLoading(5)
                .cacheOnDisc()
                .build();
        PicturesLoader.getInstance(StarbucksApp.Companion.getContext()).getImagesLoader().displayImage(url, imageView, options);

    }
}
