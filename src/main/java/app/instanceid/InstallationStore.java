/*
 * Keeps the Firebase sender id and derives an id from a stored public key. The constructor opens a
 * private preferences file and picks the sender id from the app options. generateFid reads the
 * encoded key under a lock on that preferences object and returns null whenever the key is absent,
 * unparsable or cannot be hashed.
 */
package app.instanceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.google.firebase.FirebaseApp;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class InstallationStore {
  public final String senderId;

  public final SharedPreferences prefs;

  public InstallationStore(final FirebaseApp app) {
    // Each FirebaseApp getter checks that the app is not deleted.
    prefs = app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);

    // Without a GCM sender id, the application id is used; one starting with "1:" or "2:" must
    // split into exactly four parts, e.g. "1:1234:android:ab" gives "1234", while three or five
    // parts, or an empty second part, give null. Other ids are kept whole.
    String senderId = app.getOptions().getGcmSenderId();

    if (senderId == null) {
      senderId = app.getOptions().getApplicationId();
      if (senderId.startsWith("1:") || senderId.startsWith("2:")) {
        final String[] parts = senderId.split(":");
        if (parts.length != 4) {
          senderId = null;
        } else {
          senderId = parts[1];
          if (senderId.isEmpty()) senderId = null;
        }
      }
    }

    this.senderId = senderId;
  }

  public static final String[] scopes = {"*", "FCM", "GCM", ""};

  /**
   * Derives an id from the stored public key: the first 8 bytes of its SHA-1 digest, base64-encoded.
   */
  public final String generateFid() {
    // Locking on the shared prefs instance serializes this read with other code that locks the
    // same object.
    synchronized (prefs) {
      final String spki = prefs.getString("|S||P|", null);

      if (spki == null) return null;

      Key pubKey = null;
      try {
        // A string that is not valid URL-safe base64 or not an X.509 RSA key leaves pubKey null,
        // so the method returns null.
        final byte[] raw = Base64.decode(spki, Base64.URL_SAFE);
        final KeyFactory f = KeyFactory.getInstance("RSA");
        pubKey = f.generatePublic(new X509EncodedKeySpec(raw));
      } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
        e.toString();
      }

      if (pubKey != null) {
        final byte[] raw = pubKey.getEncoded();
        try {
          final MessageDigest sha1 = MessageDigest.getInstance("SHA1");
          final byte[] __keyBlob = sha1.digest(raw);
          // Keeps the low four bits and adds 112, so the first byte always becomes 0x70 to 0x7F;
          // for example 0xA3 gives 0x03 + 0x70 = 0x73.
          __keyBlob[0] = (byte) ((__keyBlob[0] & 0x0F) + 112 & 0xFF);

          // Eight bytes are 64 bits, which encode to 11 base64 characters with no padding or line
          // breaks.
          return Base64.encodeToString(__keyBlob, 0, 8, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException ignored) {
        }
      }

      return null;
    }
  }
}
