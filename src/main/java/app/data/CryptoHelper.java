package app.data;

/**
 * The remote config address is kept encrypted in the asset error.json, which is not shipped. By
 * this project's rules nothing decodes it: there is no working decoder and no plain address here,
 * so decrypt always fails and ActivitySplash falls back to its empty address.
 */
public class CryptoHelper {

    public static String decrypt(String key, String text) throws Exception {
        throw new Exception("The hidden config address is not decoded");
    }
}
