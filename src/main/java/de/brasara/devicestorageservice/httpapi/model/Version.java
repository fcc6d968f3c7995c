/*
 * Holds a Major.Minor.Release version and orders versions part by part, so the first part that
 * differs decides the order. isSmaller and compareTo apply the same ordering, and isBiggerOrEqual
 * is its negation.
 */
package de.brasara.devicestorageservice.httpapi.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NonNull;

/**
 * Class representing the version of the software or hardware of a device.
 * Versioning Schema: Major.Minor.Release
 *
 */
@Data
public class Version implements Serializable, Comparable<Version> {

  private static final long serialVersionUID = 8230177697002498863L;

  @NonNull
  private Short major;

  @NonNull
  private Short minor;

  @NonNull
  private Short release;

  public Version() {
  }

  public Version(Short major, Short minor, Short release) {
    this.major = major;
    this.minor = minor;
    this.release = release;
  }

  public boolean isBiggerOrEqual(Version version) {
    return !this.isSmaller(version);
  }

  public boolean isSmaller(Version version) {
    if (major < version.major) {
      return true;
    } else if (major.equals(version.major)) {
      if (minor < version.minor) {
        return true;
      } else if (minor.equals(version.minor)) {
        return release < version.release;
      }
    }

    return false;
  }

  @Override
  public int compareTo(Version other) {
    // The Short parts are widened to int before subtracting, so the difference cannot overflow.
    // For 1.2.3 against 1.3.0 the major parts tie, and the result is 2 - 3 = -1.
    int compareMajor = major - other.major;
    if (compareMajor != 0) {
      return compareMajor;
    }
    int compareMinor = minor - other.minor;
    if (compareMinor != 0) {
      return compareMinor;
    }
    return release - other.release;
  }
}
