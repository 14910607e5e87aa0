package com.instabug.library.sessionreplay.monitoring;

/**
 * The failure of some operation due to the non-existence of a file
 */
public final class FileNotExistException extends Exception {
  /**
   * A name of "a.txt" gives the message "a.txt Doesn't exist."
   */
  public FileNotExistException(String fileName) {
    super(fileName + " Doesn't exist.");
  }
}
