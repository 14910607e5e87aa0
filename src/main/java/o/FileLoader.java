/*
 * Glide model loader that turns a File into a LoadData keyed by that file, whose fetcher opens the
 * file through a FileOpener strategy. StreamFactory supplies an opener that yields a
 * FileInputStream, and FileDescriptorFactory supplies one that yields a read-only
 * ParcelFileDescriptor. DataFactory builds a FileLoader around whichever opener it was given. The
 * fetcher opens the file in loadData, keeps the opened resource in a field and closes it in
 * cleanup, so cleanup has to be called after a load for the handle to be released.
 */
package o;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Options;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads {@link InputStream}s and {@link ParcelFileDescriptor}s from {@link File}s.
 */
public class FileLoader<Data> implements ModelLoader {
  /**
   * Shared by every fetcher this loader creates.
   */
  private final FileOpener<Data> opener;

  @Override
  public boolean handles(Object model) {
    // Returns true for any model; buildLoadData then relies on the model being a File.
    return handlesAll();
  }


  @Override
  public LoadData buildLoadData(
        Object model,
        int width,
        int height,
        Options options) {
    // Width, height and options are ignored, so a file loads the same data at any requested size.
    return createLoadData((File) model);
  }

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  public LoadData<Data> createLoadData(File model) {
    // The ObjectKey wraps the File, so the cache key follows File equality, which compares
    // abstract path names.
    return new LoadData<Data>(new ObjectKey(model), new FileFetcher<Data>(model, opener));
  }

  // 默认全部支持:
  public boolean handlesAll() {
    return true;
  }


  /** Factory for producing {@link InputStream}s from {@link File Files}. */
  public static class StreamFactory extends DataFactory<InputStream> {

    public StreamFactory() {
      super(
        // 通过 new FileInputStream(file); 来获取 inputStream
        new FileOpener<InputStream>() {
          @Override
          public Class<InputStream> getDataClass() {
            return InputStream.class;
          }

          @Override
          public InputStream open(File file) throws FileNotFoundException {
            // Throws FileNotFoundException when the file is missing or cannot be opened for
            // reading, and the fetcher reports that to the callback as a failed load.
            return new FileInputStream(file);
          }

          @Override
          public void close(InputStream inputStream) throws IOException {
            inputStream.close();
          }
        }
      );
    }
  }

  /** Factory for producing {@link ParcelFileDescriptor}s from {@link File Files}. */
  public static class FileDescriptorFactory
    extends DataFactory<ParcelFileDescriptor> {

    public FileDescriptorFactory() {
      super(
        // 通过 ParcelFileDescriptor.open
        // Open a file as a ParcelFileDescriptor
        new FileOpener<ParcelFileDescriptor>() {
          @Override
          public Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
          }

          @Override
          public ParcelFileDescriptor open(File file) throws FileNotFoundException {
            // MODE_READ_ONLY means the descriptor cannot be used to write to the file.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
          }

          @Override
          public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
            parcelFileDescriptor.close();
          }
        }
      );
    }
  }
  
  /** Base Factory for producing {@link Data} types from {@link File Files}. */
  public static class DataFactory<Data> implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> opener;

    public DataFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    /**
     * Each build returns a new FileLoader, but all of them share this factory's single opener; the
     * MultiModelLoaderFactory argument is not used.
     */
    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory factory) {
      // 创建的 FileLoader 持有一个 opener:
      return new FileLoader<>(opener);
    }

    /**
     * Nothing to release, because the factory holds only the opener.
     */
    @Override
    public final void teardown() {}
  }
  
  /**
   * Fetches a {@link InputStream} or {@link ParcelFileDescriptor} for a {@link File}.
   */
  static final class FileFetcher<Data> implements DataFetcher<Data> {
    private final File file;
    private final FileOpener<Data> opener;
    /**
     * Set by loadData and read by cleanup; it stays null when opening failed, so cleanup then does
     * nothing.
     */
    private Data data;
    
    FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }
    
    @Override
    public void loadData(Priority priority,
          DataCallback<? super Data> callback) {
      // The opened resource is stored in data before the callback runs, so cleanup can close it
      // later. Only FileNotFoundException is caught; any other exception from the opener or the
      // callback leaves this method.
      try {
        // FileInputStream/ParcelFileDescriptor 的 open 来加载:
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        // The result of isLoggable is discarded, so nothing is logged before the failure is
        // reported.
        Log.isLoggable("FileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
      }
    }
    
    @Override
    public void cleanup() {
      // An IOException from close is swallowed, so it never reaches Glide.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }
    
    /**
     * Opening happens synchronously inside loadData, so there is no in-flight work to stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }
    
    @Override
    public Class<Data> getDataClass() {
      // Delegates to the opener, so the two factories here report InputStream and
      // ParcelFileDescriptor respectively.
      return opener.getDataClass();
    }
    
    @Override
    public DataSource getDataSource() {
      // 标记是从本地加载的:
      return DataSource.LOCAL;
    }
  }

  /**
   * Opens a resource for a file.
   *
   * @param <Data> The type of resource that will be opened.
   */
  public interface FileOpener<Data> {
    Class<Data> getDataClass();

    /**
     * Signals failure by throwing FileNotFoundException, because the fetcher passes any returned
     * value straight to onDataReady.
     */
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;
  }
}
