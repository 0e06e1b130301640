/*
 * Static put and get methods route through preferences(), toKey and encrypt or decrypt: a key
 * becomes a Base64 SHA-256 hash when key hashing is on, and a value becomes Base64 of a random IV
 * followed by its AES-CBC ciphertext. Booleans, numbers and Gson JSON are stored as encrypted text
 * and parsed back on reading. The file, the AES key and the hashing switch are static, so the last
 * constructor call sets them for every caller.
 */
package com.selnenia.justsport.core.data.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A preferences file whose keys are hashed and whose values are AES-encrypted with a key made from
 * the given password. The static API opens the app's file (PreferenceManager) on first use.
 */
public class SecurePreferences {

    /**
     * Read by toKey on every access; the constructor overwrites it.
     */
    public static boolean ENCRYPT_KEYS = true;

    private static SharedPreferences preferences;
    /**
     * SHA-256 of the password gives 32 bytes, so the key is AES-256.
     */
    private static SecretKeySpec secretKey;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) throws SecurePreferencesException {
        try {
            secretKey = new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                    .digest(secureKey.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        }
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        ENCRYPT_KEYS = encryptKeys;
    }

    private static synchronized SharedPreferences preferences() {
        if (preferences == null) {
            // Runs only while no file has been set; the method then returns whatever preferences
            // holds.
            new PreferenceManager();
        }
        return preferences;
    }

    private static String toKey(String key) {
        if (!ENCRYPT_KEYS) {
            return key;
        }
        try {
            // Hashing is deterministic, so one key always maps to the same stored name, 44 Base64
            // characters for the 32-byte digest.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        }
    }

    private static String encrypt(String value) {
        try {
            byte[] iv = new byte[16];
            // A fresh IV on each call means the same value encrypts differently every time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Layout is IV then ciphertext: "true" pads to one 16-byte block, so 32 bytes are
            // stored, 44 characters in Base64.
            byte[] stored = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, stored, 0, iv.length);
            System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        }
    }

    private static String decrypt(String stored) {
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes are the IV and the rest the ciphertext; a padding failure,
            // typical of a wrong key or altered data, surfaces as SecurePreferencesException.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(bytes, 0, 16));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        }
    }

    public static void putString(String key, String value, boolean encrypt) {
        if (value == null) {
            // A null value deletes the entry instead of storing anything.
            removeValue(key);
        } else {
            preferences().edit().putString(toKey(key), encrypt ? encrypt(value) : value).apply();
        }
    }

    public static String getString(String key, boolean encrypted) {
        String stored = preferences().getString(toKey(key), null);
        // With encrypted false the stored text comes back as is; the flag has to match how the
        // value was written.
        return stored == null || !encrypted ? stored : decrypt(stored);
    }

    public static void putBoolean(String key, boolean value) {
        // Typed values are stored as their decimal or true/false text, always encrypted.
        putString(key, String.valueOf(value), true);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, true);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value), true);
    }

    public static int getInt(String key) {
        String value = getString(key, true);
        // A missing entry gives 0; stored text that is not an integer throws
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public static void putLong(String key, long value) {
        putString(key, String.valueOf(value), true);
    }

    public static long getLong(String key) {
        String value = getString(key, true);
        return value == null ? 0 : Long.parseLong(value);
    }

    public static void putJsonObj(String key, Object object) {
        putString(key, new Gson().toJson(object), true);
    }

    public static <T> T getJsonObject(String key, Class<T> type) {
        String value = getString(key, true);
        // A missing entry gives null; otherwise Gson parses the decrypted JSON into the given
        // class.
        return value == null ? null : new Gson().fromJson(value, type);
    }

    public static void removeValue(String key) {
        preferences().edit().remove(toKey(key)).apply();
    }

    /**
     * Ends the session's values; the language that the user chose stays.
     */
    public static void clear() {
        // The language entry is read raw, without decryption, and written back raw under its
        // hashed name after the clear.
        String language = getString("saveLanguage", false);
        preferences().edit().clear().putString(toKey("saveLanguage"), language).apply();
    }

    /**
     * Unchecked, so callers of the static methods need not catch it; it wraps the underlying
     * security exception.
     */
    public static class SecurePreferencesException extends RuntimeException {
        public SecurePreferencesException(Throwable cause) {
            super(cause);
        }
    }
}
