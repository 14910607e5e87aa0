/*
 * Process-wide key-value store over one MMKV instance, created lazily through FACTORY.get.
 * Booleans are stored directly. Serializable values go through Java object serialization into byte
 * arrays and back. Serialization errors are swallowed: a failed write leaves the key unchanged and
 * a failed read returns null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public final class MmkvStore{
 /**
  * Volatile so that the double-checked read in Factory.get sees a fully built store.
  */
 private static volatile MmkvStore instance;

 private MMKV mmkv;

 public static final Factory FACTORY = new Factory((byte) 0);

 private MmkvStore(Context paramContext) {
  // MMKV has to be initialized before mmkvWithID opens the named store.
  MMKV.initialize(paramContext);

  MMKV mmkv = MMKV.mmkvWithID("d11-app-ipc", 2);
  Intrinsics.checkNotNullExpressionValue(
          mmkv,
          "mmkvWithID(STORAGE_ID_IP… MMKV.MULTI_PROCESS_MODE)"
  );
  this.mmkv = mmkv;
 }

 public MmkvStore(Context paramContext, byte b) {
  this(paramContext);
 }

 public static final void setInstance(MmkvStore client) {
  instance = client;
 }

 public static final MmkvStore getInstance() {
  return instance;
 }

 public static final class Factory {
  private Factory() {
  }

  public Factory(byte b) {
   this();
  }

  public final MmkvStore get(Context context) {
   Intrinsics.checkNotNullParameter(context, "context");
   // Double-checked locking.
   MmkvStore result = MmkvStore.getInstance();
   if (result == null) {
    // Locks on the factory object, so concurrent callers going through FACTORY run the check and
    // the creation only once.
    synchronized (this) {
     result = MmkvStore.getInstance();
     if (result == null) {
      result = new MmkvStore(context);
      MmkvStore.setInstance(result);
     }
    }
   }
   return result;
  }
 }

 public final void putBoolean(String key, boolean val) {
  Intrinsics.checkNotNullParameter(key, "key");
  mmkv.encode(key, val);

 }


 public final boolean getBoolean(String key, boolean defaultValue) {
  Intrinsics.checkNotNullParameter(key, "key");
  return mmkv.getBoolean(key, defaultValue);
 }

 public final Serializable getSerializable(String key) {
  Intrinsics.checkNotNullParameter(key, "key");
  Serializable result = null;
  byte[] notificationByteArray = mmkv.decodeBytes(key);

  // A missing key or an empty array returns null without deserializing; each successful read
  // returns a newly built object, not the one that was stored.
  if (notificationByteArray != null && notificationByteArray.length != 0) {
   ByteArrayInputStream inputStream = new ByteArrayInputStream((byte[]) notificationByteArray);
   ObjectInputStream objectStream = null;
   try {
    objectStream = new ObjectInputStream((InputStream) inputStream);
    // Any failure here, such as corrupt bytes or an unknown class, leaves the result null.
    Object byteBean = objectStream.readObject();
    if (byteBean instanceof Serializable)
     result = (Serializable) byteBean;
    objectStream.reset();
    inputStream.reset();

   } catch (Exception exception) {

   } finally {
    if (objectStream != null) {
     try {
      objectStream.close();
      inputStream.close();
     } catch (IOException iOException) {
     }
    }
   }
  }
  return result;
 }

 public final void putSerializable(String key, Serializable byteArray, boolean shouldLog) {
  Intrinsics.checkNotNullParameter(key, "key");
  Intrinsics.checkNotNullParameter(byteArray, "value");
  ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
  ObjectOutputStream output = null;
  try {
   output = new ObjectOutputStream((OutputStream) outputStream);
   output.writeObject(byteArray);
   output.flush();
   byte[] notificationByteArray = outputStream.toByteArray();
   if (shouldLog) {
    int size = ((byte[]) notificationByteArray).length;
    MmkvStoreLog.debug("NOTIFICATION_BYTE_ARRAY_SIZE : " + size);
   }
   // Reached only after serialization succeeds, so an earlier exception leaves the old value in
   // place.
   mmkv.encode(key, notificationByteArray);
   output.reset();
   outputStream.reset();
  } catch (Exception exception) {
  } finally {
   if (output != null) {
    try {
     output.close();
     outputStream.close();
    } catch (IOException iOException) {
    }
   }
  }
 }
}
