/*
 * Fetches image bytes for Universal Image Loader through NetworkService's shared OkHttp client,
 * using the loader's connect and read timeouts in milliseconds.
 */
package ru.vellavio.starbucks.singletons;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import ru.vellavio.starbucks.network.NetworkService;

/**
 * Loads network images through the app's OkHttp client (so the server setting applies).
 */
public class AuthImageDownloader extends BaseImageDownloader {

    public AuthImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        // newBuilder shares the base client's interceptors and pool, so only the two timeouts
        // change per call.
        Response response = NetworkService.getClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build()
                .newCall(new Request.Builder().url(imageUri).build())
                .execute();
        if (!response.isSuccessful() || response.body() == null) {
            // Closing releases the connection before the failure is reported; e.g. a 404 throws
            // with the code and URI in the message.
            response.close();
            throw new IOException("Image request failed with HTTP " + response.code() + ": " + imageUri);
        }
        // Returned open; the caller reads and closes it, which also ends the response.
        return response.body().byteStream();
    }
}
