/*
 * Declares the chat data operations: fetching items, ids, pages and users, sending text or message
 * batches, posting a map or a request, and managing the current session. Methods that take a
 * Kotlin Continuation and return Object are suspending functions seen from Java, where the return
 * value is either the result or a suspension marker.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ChatRepository {
   Object fetchAll(ChatContext context, ArrayList<String> items);

   Object sendBatch(ChatContext context, List<ChatMessage> messages, Continuation<? super ChatResult> continuation);

   Object fetchIds(ChatContext context, ArrayList<String> items);

   Object fetchPage(ChatContext context, ArrayList<String> items, String value, int page, Continuation<? super Integer> continuation);

   Object sendText(ChatContext context, ArrayList<String> items, String value, Continuation<? super Integer> continuation);

   ChatSession currentSession();

   Object postMap(Map<String, String> params, Continuation<? super ChatPayload<? extends Object>> continuation);

   Object submit(ChatRequest request, Continuation<? super ChatPayload<? extends Object>> continuation);

   void clear();

   Object loadSession();

   Object fetchUser(String value);
}
