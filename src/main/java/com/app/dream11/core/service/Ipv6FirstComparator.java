package com.app.dream11.core.service;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders addresses that are not IPv6 ahead of IPv6 addresses.
public final class Ipv6FirstComparator<T> implements Comparator<InetAddress> {
  @Override // java.util.Comparator
  public int compare(InetAddress inetAddress, InetAddress inetAddress2) {
    // Only the two family flags reach the comparison, so addresses of the same family tie; a null
    // address counts as not IPv6.
    return ComparisonsKt.compareValues(Boolean.valueOf(Inet6Address.class.isInstance(inetAddress)), Boolean.valueOf(Inet6Address.class.isInstance(inetAddress2)));
  }
}
