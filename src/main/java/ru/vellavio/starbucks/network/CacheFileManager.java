/*
 * Persists string values in files under the app's files directory, one file per key, named by
 * Safer.MD5 of the key. put writes synchronously on the calling thread; putEncode encrypts first
 * with AESCrypt, and getEncode reads and decrypts on a new thread, reporting through Listener on
 * the main thread. Plain values can be written, but they are only read back through the decrypting
 * path.
 */
package ru.vellavio.starbucks.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.scottyab.aescrypt.AESCrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import ru.vellavio.starbucks.modules.keystoreManager.Safer;

/**
 * Key/value store in files under the app's files directory; "Encode" values are AES-encrypted.
 */
public class CacheFileManager {

    public interface Listener {
        void onSuccess(@NonNull String result);

        void onError(@NonNull Exception exception);
    }

    private final File dir;

    public CacheFileManager(Context context) {
        dir = new File(context.getFilesDir(), "cache_files");
    }

    public void put(String key, String data) throws IOException {
        // The directory is created on the first write; if it is missing and cannot be made,
        // nothing is written.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        // FileOutputStream truncates, so a second put for the same key replaces the earlier value.
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    public void putEncode(String key, String data) throws IOException, GeneralSecurityException {
        put(key, AESCrypt.encrypt(Safer.AES_PASSWORD, data));
    }

    private String get(String key) throws IOException {
        File file = file(key);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Reads and decrypts on a background thread; the result arrives on the main thread.
     */
    public void getEncode(String key, Listener listener) {
        // Bound to the main looper, so results arrive on the main thread whichever thread calls
        // getEncode.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // A missing file, a read error or a failed decryption all end in onError; the
                // listener is called exactly once.
                String result = AESCrypt.decrypt(Safer.AES_PASSWORD, get(key));
                main.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private File file(String key) {
        return new File(dir, Safer.MD5(key));
    }
}
