/*
 * Contract for a store of binary resources looked up by a string key plus an extra object
 * argument. It also covers size queries, removal, trimming and eviction, and lists entries as
 * Resource records with id, timestamp and size. Writing goes through an Editor: edit returns it,
 * write fills it through a ResourceWriter, and commit returns the stored BinaryResource.
 */
package o;

import java.io.IOException;
import java.util.Collection;

public abstract interface ResourceStorage
{
  public  abstract interface Resource
  {
    public abstract long getTimestamp() ;
    
    public abstract long getSize();
    
    public abstract String getId();
  }
  
  public abstract boolean contains(String d, Object outputStream) throws IOException;
  
  public abstract com.facebook.binaryresource.BinaryResource get(String writer, Object out) throws IOException;
  
  public abstract Editor edit(String handler, Object serializable) throws IOException;
  
  public abstract long getSize(String logger)
    throws IOException;
  
  public abstract boolean remove(String configFilePath, Object configuration)
    throws IOException;
  
  public abstract Collection<Resource> getResources()
    throws IOException;
  
  public abstract void trim()
    throws IOException;
  
  public abstract boolean isEmpty();
  
  public abstract long sizeOf(Resource w)
    throws IOException;
  
  public abstract void evictAll();
  
  public  abstract interface Editor
  {
    public abstract void write(ResourceWriter writer)
      throws IOException;
    
    public abstract boolean isCommitted();
    
    public abstract com.facebook.binaryresource.BinaryResource commit()
      throws IOException;
  }
}
