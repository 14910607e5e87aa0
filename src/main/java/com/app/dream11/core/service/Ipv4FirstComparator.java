package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders addresses that are not IPv4 ahead of IPv4 addresses.
public final class Ipv4FirstComparator<T> implements Comparator<InetAddress> {
  @Override // java.util.Comparator
  public int compare(InetAddress inetAddress, InetAddress inetAddress2) {
    // Only the two family flags reach the comparison, so addresses of the same family tie; a null
    // address counts as not IPv4.
    return ComparisonsKt.compareValues(Boolean.valueOf(Inet4Address.class.isInstance(inetAddress)), Boolean.valueOf(Inet4Address.class.isInstance(inetAddress2)));
  }
}
