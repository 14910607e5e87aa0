/*
 * Hands out a new Firebase Performance Timer on each newTimer call.
 */
package o;

import com.google.firebase.perf.util.Timer;

public class SQLiteDatabaseKt
{ 
    public SQLiteDatabaseKt(){}
    
    public Timer newTimer()
    {
        return(new Timer());
    }

}
