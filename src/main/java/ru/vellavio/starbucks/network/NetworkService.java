package ru.vellavio.starbucks.network;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit access to the customer service. Its OkHttp client is shared with Volley (OkHttpStack)
 * and the image loader.
 */
public class NetworkService {

    /**
     * Error codes meaning the session id is unknown or expired.
     */
    public static final Collection<String> SESSION_ERROR_CODES = Arrays.asList("100001");

    /**
     * When set (e.g. http://127.0.0.1:8080), every request goes to this scheme, host and port,
     * keeping its path and query.
     */
    public static final String SERVER_PROPERTY = "starbucks.server";

    private static final int TIMEOUT_SECONDS = 30;

    private static NetworkService instance;
    private static OkHttpClient client;

    private final API api;

    private NetworkService() {
        api = new Retrofit.Builder()
                .baseUrl(Requester.REQUEST_URL_WITH_SLASH)
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(API.class);
    }

    public static synchronized NetworkService getInstance() {
        if (instance == null) instance = new NetworkService();
        return instance;
    }

    public API getApi() {
        return api;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
                    })
                    .build();
        }
        return client;
    }

    /**
     * The server setting applied to one URL; unchanged when the setting is absent.
     */
    public static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) return url;
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    public static String redirect(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }
}
