/*
 * An OkHttp Dns that resolves through the system resolver, then reorders or filters the addresses
 * according to the IP mode given at construction. The two "first" modes sort with comparators that
 * move one family ahead while keeping the resolver's order within each family. The two "only"
 * modes drop the other family and can return an empty list. SYSTEM returns the lookup as it is.
 * IPvMode maps short config codes to modes through fromCode.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import okhttp3.Dns;

public final class D11CorePlaneOkHttpDNSSelector implements Dns {
  private final IPvMode IPvMode;

  public D11CorePlaneOkHttpDNSSelector(IPvMode mode) {
    this.IPvMode = mode;
  }

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
    List<InetAddress> result;
    switch (this.IPvMode) {
      case IPV6_FIRST: {
        // Ipv4FirstComparator ranks IPv4 as true, and false sorts first, so [v4a, v6a, v4b]
        // becomes [v6a, v4a, v4b].
        List<InetAddress> sorted = CollectionsKt.sortedWith(addresses, new Ipv4FirstComparator());
        result = sorted;
        break;
      }

      case IPV4_FIRST: {
        // Uses the same scheme with IPv6 ranked last, so IPv4 addresses come first.
        List<InetAddress> sorted = CollectionsKt.sortedWith(addresses, new Ipv6FirstComparator());
        result = sorted;
        break;
      }

      case IPV6_ONLY: {
        result = new ArrayList<>();
        for (InetAddress address : addresses) {
          if (address instanceof Inet6Address) {
            result.add(address);
          }
        }
        break;
      }

      case IPV4_ONLY: {
        result = new ArrayList<>();
        for (InetAddress address : addresses) {
          if (address instanceof Inet4Address) {
            result.add(address);
          }
        }
        break;
      }

      case SYSTEM:
        result = addresses;
        break;

      default:
        throw new NoWhenBranchMatchedException();
    }

    return result;
  }

  public enum IPvMode {
    SYSTEM("system"),
    IPV6_FIRST("ipv6"),
    IPV4_FIRST("ipv4"),
    IPV6_ONLY("ipv6only"),
    IPV4_ONLY("ipv4only");

    public static final Companion Companion = new Companion();
    private final String code;

    IPvMode(String code) {
      this.code = code;
    }

    public final String getCode() {
      return code;
    }

    public static final IPvMode fromString(String s) throws Exception {
      return Companion.fromCode(s);
    }

    public static final class Companion {
      private Companion() {}

      /**
       * Matches codes exactly and case-sensitively, so "IPv6" or null fails; any unmatched value
       * throws rather than falling back to SYSTEM.
       */
      public static IPvMode fromCode(String ipMode) throws Exception {
        IPvMode mode = null;
        for (IPvMode candidate : values()) {
          if (candidate.getCode().equals(ipMode)) {
            mode = candidate;
            break;
          }
        }
        if (mode == null) {
          throw new Exception("Unknown value " + ipMode);
        }
        return mode;
      }
    }
  }
}
