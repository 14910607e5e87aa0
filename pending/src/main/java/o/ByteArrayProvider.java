package o;

public interface ByteArrayProvider
{
    /**
     * All three methods deliver a byte array through the given continuation.
     */
    Object readBytes(ResultContinuation<? super byte[]> continuation);
    
    Object loadBytes(ResultContinuation<? super byte[]> continuation);
    
    Object fetchBytes(ResultContinuation<? super byte[]> continuation);
}
