/*
 * Declares three ways to get a byte array, each taking a Kotlin Continuation that receives the
 * result.
 */
package o;
import kotlin.coroutines.Continuation;

public interface ByteArrayProvider
{
    Object readBytes(Continuation<? super byte[]> continuation);
    
    Object loadBytes(Continuation<? super byte[]> continuation);
    
    Object fetchBytes(Continuation<? super byte[]> continuation);
}
