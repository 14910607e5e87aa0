/*
 * Logging interface with plain, error, debug, info and warn calls, each taking a message plus
 * optional arguments.
 */
package o;

public interface LogSink {

  void log(String s);

  void error(String format, Throwable ex);

  void debug(String msg, Object dimension);

  void info(String msg, Object obj);

  void info(String msg, Object arg1, Object arg2);

  void warn(String msg);

  void warn(String msg, Object obj, Object object);

}
