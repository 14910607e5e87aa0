package com.dream.sports.pluggermodule.network;

/** The plugger module's HTTP interface as its NetworkModule has Retrofit make it; no caller names a call of it. */
public interface IApi {
}
