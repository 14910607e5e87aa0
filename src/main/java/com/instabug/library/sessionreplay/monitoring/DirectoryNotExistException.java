package com.instabug.library.sessionreplay.monitoring;

/**
 * The failure of some operation due to the non-existence of a directory
 */
public final class DirectoryNotExistException extends Exception {
  /**
   * A name of "logs" gives the message "logs Doesn't exist."
   */
  public DirectoryNotExistException(String directoryName) {
    super(directoryName + " Doesn't exist.");
  }
}
