/*
 * Adapts an in-memory byte array into a loadable data type for an image-loading pipeline. A
 * factory picks a Converter, the loader wraps each array in a LoadResult holding a ModelKey and a
 * ByteArrayFetcher, and the fetcher turns the bytes into the target type only when loadData is
 * called. Nothing is opened, so cancel and cleanup have nothing to release.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelDataLoader<byte[], Data> {
   private final ByteArrayLoader.Converter<Data> converter;

   @Override
   public boolean handles(Object model) {
      return handles();
   }

   @Override
   public ModelDataLoader.LoadResult buildLoadData(Object model, int width, int height, CopyOptions options) {
      return buildLoadData((byte[]) model);
   }

   public ByteArrayLoader(ByteArrayLoader.Converter<Data> converter) {
      this.converter = converter;
   }

   public ModelDataLoader.LoadResult<Data> buildLoadData(byte[] model) {
      // The same array and converter go to the fetcher, and the ModelKey built from the array
      // identifies this load.
      return new ModelDataLoader.LoadResult<>(new ModelKey(model), new ByteArrayLoader.ByteArrayFetcher<>(model, this.converter));
   }

   public boolean handles() {
      return true;
   }

   public static class ByteBufferFactory implements LoaderFactory<byte[], ByteBuffer> {
      @Override
      public ModelDataLoader<byte[], ByteBuffer> build(LoaderFactoryRegistry registry) {
         // Each build makes a new loader with a ByteBufferDecoder; the registry is not consulted.
         return new ByteArrayLoader<>(new ByteBufferDecoder());
      }
   }

   public interface Converter<T> {
      T convert(byte[] bytes);

      Class<T> getDataClass();
   }

   static class ByteArrayFetcher<Data> implements ResourceFetcher<Data> {
      private final byte[] bytes;
      private final ByteArrayLoader.Converter<Data> converter;

      ByteArrayFetcher(byte[] bytes, ByteArrayLoader.Converter<Data> converter) {
         this.bytes = bytes;
         this.converter = converter;
      }

      @Override
      public void cleanup() {
      }

      @Override
      public void cancel() {
      }

      @Override
      public void loadData(Priority priority, ResourceFetcher.Callback<? super Data> callback) {
         callback.onDataReady(this.converter.convert(this.bytes));
      }

      @Override
      public Class<Data> getDataClass() {
         return this.converter.getDataClass();
      }

      @Override
      public DataSource getDataSource() {
         return DataSource.LOCAL;
      }
   }

   public static class InputStreamFactory implements LoaderFactory<byte[], InputStream> {
      @Override
      public ModelDataLoader<byte[], InputStream> build(LoaderFactoryRegistry registry) {
         // Same as the ByteBuffer factory, but the converter yields an InputStream.
         return new ByteArrayLoader<>(new InputStreamDecoder());
      }
   }
}
